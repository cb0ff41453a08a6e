package com.quatavia.glasstower.view;

import android.content.DialogInterface;

/**
 * 退出对话框点击侦听器
 */
final class ExitClickListener implements DialogInterface.OnClickListener {

	/**
	 * 关联的 Activity 对象
	 */
	private MainActivity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            关联的 Activity 对象
	 */
	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * finish() leads to onDestroy, which saves the settings and ends the process.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}

}
