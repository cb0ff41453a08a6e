package com.quatavia.glasstower.view;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.scene.LevelSelectDialog;

/**
 * 在 UI 线程显示对话框的任务
 */
final class ShowDialogTask implements Runnable {

	/** 关联的 Activity 对象 */
	private MainActivity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            关联的 Activity 对象
	 */
	ShowDialogTask(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the UI thread. Each run builds a new LevelSelectDialog in place of the previous one.
	 */
	@Override
	public void run() {
		// 清除之前的对话框引用
		this.activity.levelDialog = null;
		// 创建新的对话框对象
		this.activity.levelDialog = new LevelSelectDialog(this.activity);
		if (!this.activity.levelDialog.isShowing()) {
			this.activity.levelDialog.show();
		}

		// The value 1 marks the dialog as shown. startLevel, showMenu, showSettings and showHelp
		// reset it to 0.
		GameConfig.levelDialogShown = 1;
	}
}
