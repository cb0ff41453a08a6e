/*
 * Runs on the UI thread after the delayed check. When a newer version exists and
 * Constants.skipUpdateDownload is false, it starts a DownloadController download of the cached
 * update URL, using the checker's update policy as the download mode.
 */
package com.quatavia.core.update;

import com.quatavia.core.config.Constants;
import com.quatavia.download.DownloadController;
import com.quatavia.core.bean.UpdateInfo;

/**
 * 更新下载任务
 */
final class UpdateDownloadTask implements Runnable {
	/**
	 * 任务所属的延迟检查更新任务
	 */
	private DelayedCheckTask task;

	/**
	 * 更新下载任务构造器
	 * 
	 * @param task
	 *            该更新下载任务所属的延迟检查更新任务
	 */
	UpdateDownloadTask(DelayedCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// isUpdateAvailable is called first because it sets the updatePolicy read below.
		if (this.task.checker.isUpdateAvailable() && !Constants.skipUpdateDownload) {
			UpdateInfo updateInfo = this.task.checker.loadUpdateInfo();
			String updateUrl = updateInfo != null ? updateInfo.url : null;
			if (updateUrl != null) {
				new DownloadController(this.task.checker.activity)
						.startDownload(updateUrl, this.task.checker.updatePolicy);
			}
		}
	}
}
