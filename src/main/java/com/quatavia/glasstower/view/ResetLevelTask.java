package com.quatavia.glasstower.view;

import com.quatavia.glasstower.config.GameConfig;

/**
 * 重置关卡的任务
 */
final class ResetLevelTask implements Runnable {

	/**
	 * 关联的 Activity 对象
	 */
	private MainActivity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	ResetLevelTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Does nothing once the level is won. Otherwise it moves the hud sprite to -100,-100,
		// above and left of the camera origin, before resetting.
		if (!GameConfig.hasWon) {
			this.activity.levelScene.hud.sprite.setPosition(-100,-100);
			this.activity.levelScene.menu.resetLevel();
		}
	}
}
