/*
 * Worker-thread body for a queued download. It builds a FileDownloader for the controller's item,
 * records the file size on the item, and runs the download with a DownloadProgressListener sized
 * to that total. Any exception becomes a what -1 message to DownloadHandler and resets the item's
 * status to 0.
 */
package com.quatavia.download;

import android.os.Message;

import com.quatavia.core.config.Constants;

import java.io.File;

/**
 * 下载任务
 */
final class DownloadStarter implements Runnable {
	final DownloadController controller;

	DownloadStarter(DownloadController controller) {
		this.controller = controller;
	}

    @Override
    public final void run() {
        try {
            // manager is assigned before the download starts, so pauseDownload and the listener
            // can reach it.
            controller.manager = new FileDownloader(controller.activity, new File(
                    Constants.downloadDir), controller.position, controller.threadCount,
                    controller.item);
            int fileSize = controller.manager.getTotalSize();
            controller.item.fileSize = fileSize;
            controller.manager.download(new DownloadProgressListener(this, fileSize));
        } catch (Exception e) {
            Message msg = controller.handler.obtainMessage();
            msg.what = -1;
            controller.handler.sendMessage(msg);

            controller.item.status = 0;
            e.printStackTrace();
        }
    }
}
