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
		// Does nothing once the level is won. Otherwise it parks the final-level icon at -100,-100,
		// above and left of the camera origin, before opening the in-game menu.
		if (!GameConfig.hasWon) {
			this.activity.levelScene.hud.allIcon.setPosition(-100,-100);
			this.activity.levelScene.menu.openMenu();
		}
	}
}
