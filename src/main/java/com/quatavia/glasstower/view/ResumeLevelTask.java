package com.quatavia.glasstower.view;

/**
 * 继续关卡的任务
 */
final class ResumeLevelTask implements Runnable {

	/**
	 * 关联的 Activity 对象
	 */
	private MainActivity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param Activity
	 *            Activity对象
	 */
	ResumeLevelTask(MainActivity Activity) {
		this.activity = Activity;
	}

	/**
	 * Posted by Back while the in-game menu is open, on the update thread; it closes the menu.
	 * levelScene must already exist.
	 */
	@Override
	public void run() {
		this.activity.levelScene.menu.closeMenu();
	}

}
