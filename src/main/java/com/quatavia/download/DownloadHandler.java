/*
 * Handles status messages for the queued-download path on the thread that created the controller,
 * and updates the item's views through item.controller. The value what -1 comes from
 * DownloadStarter on failure; 1 (a progress fraction) and 0 (a finished file) come from
 * DownloadProgressListener. Failure and success both call startNextDownload after the shared flag
 * is cleared, so the queue keeps moving.
 */
package com.quatavia.download;

import android.os.Handler;
import android.os.Message;

import com.quatavia.core.DownloadQueue;
import com.quatavia.core.config.Constants;
import com.quatavia.core.config.FileUtils;

import java.io.File;
import java.text.NumberFormat;

/**
 * 下载消息处理器
 */
final class DownloadHandler extends Handler {
	private DownloadController controller;

	/**
	 * 下载消息处理器构造函数
	 * 
	 * @param controller
	 *            管理对象
	 */
	DownloadHandler(DownloadController controller) {
		super();

		this.controller = controller;
	}

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case -1:
            // Cleared before startNextDownload so the next queued item can start.
            DownloadController.isDownloading = false;
            DownloadQueue.showToast(this.controller.activity, this.controller.activity
                    .getString(2131165266));

            // 通知更新
            this.controller.item.controller.statusText.setText(this.controller.activity
                    .getString(2131165287));
            this.controller.item.controller.icon.setBackgroundResource(2130837652);
            // Detached only after the views are reset, because they are reached through this
            // reference.
            this.controller.item.controller = null;
            DownloadController.startNextDownload();
            break;
        case 1:
            // progress is a fraction from 0 to 1; the percent format shows 0.25 as 25 percent.
            this.controller.item.controller.statusText.setText(NumberFormat
                    .getPercentInstance().format(
                            msg.getData().getDouble("progress")));
            break;
        case 0:
            // The name is read from the manager before the file is moved, then the item is marked
            // complete, the next item starts, and the install dialog is offered.
            String fileName = this.controller.manager.getFileName();
            this.controller.position = msg.arg1;
            this.controller.item.iconUrl = fileName;

            File file = FileUtils.moveDownloadedFile(
                    new File(Constants.downloadDir), fileName);
            this.controller.markDownloadComplete();
            DownloadController.startNextDownload();
            DownloadQueue.showInstallDialog(this.controller.activity, file);
            break;
        default:
            break;
        }
    }
}
