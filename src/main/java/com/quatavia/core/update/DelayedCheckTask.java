/*
 * Waits about two seconds on a background thread, then loads the update info through the checker
 * and posts an UpdateDownloadTask to the activity's UI thread, which decides whether to download.
 */
package com.quatavia.core.update;

/**
 * 延迟检查更新任务
 */
final class DelayedCheckTask implements Runnable {
	/**
	 * 更新检查器引用
	 */
	final UpdateChecker checker;

	/**
	 * 延迟检查更新任务构造器
	 * 
	 * @param checker
	 *            更新检查器
	 */
	DelayedCheckTask(UpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short; the check still runs afterwards.
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
		}

		// Fetched here, off the UI thread; the UI thread then uses the kept answer.
		this.checker.loadUpdateInfo();
		this.checker.activity.runOnUiThread(new UpdateDownloadTask(this));
	}
}
