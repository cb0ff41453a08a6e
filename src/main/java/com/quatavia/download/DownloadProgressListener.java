/*
 * Turns FileDownloader progress callbacks into DownloadHandler messages. A stopped manager is
 * marked finished and nothing is sent. A count that reaches the total sends a completion message
 * (what 0). Any other count sends a progress message (what 1) that carries the fraction in a
 * Bundle.
 */
package com.quatavia.download;

import android.os.Bundle;
import android.os.Message;

/**
 * 下载进度监听器，用于回显当前的下载进度
 */
final class DownloadProgressListener implements DownloadListener {
    private DownloadStarter starter;
    private int total;

    DownloadProgressListener(DownloadStarter starter, int total) {
        this.starter = starter;
        this.total = total;
    }

    @Override
    public final void onProgress(int downloadedBytes) {
        Message msg = starter.controller.handler.obtainMessage();
        // When the manager is stopped, the message obtained above is left unsent.
        if (starter.controller.manager.isStopped()) {
            starter.controller.manager.finished = true;
        } else if (downloadedBytes >= total) {
            msg.arg1 = starter.controller.position;
            msg.what = 0;
            starter.controller.handler.sendMessage(msg);
            starter.controller.item.status = 5;
        } else {
            msg.what = 1;
            Bundle b = new Bundle();
            // Example: 2500 of 10000 bytes gives 0.25. A total of 0 never reaches here, because
            // any count is >= 0.
            double progress = (double) downloadedBytes / total;

            b.putDouble("progress", progress);
            b.putInt("position", starter.controller.position);
            msg.setData(b);
            starter.controller.handler.sendMessage(msg);
        }
    }
}
