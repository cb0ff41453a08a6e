/*
 * Downloads one URL over a single HTTP stream into the controller's temp file, resuming from the
 * byte count saved in TB_FILEDOWN. A first request only learns the content length. If no finished
 * apk of that name is already in the download directory, a second request with a Range header
 * starting at the saved offset is opened, and each chunk is written at that position in the file.
 * After every chunk the new length is saved back to the database. Every seventh chunk, and at 100
 * percent, a message with the percent in arg1 and the bytes in arg2 goes to the handler. When the
 * apk already exists, a single completion message is sent instead.
 */
package com.quatavia.download;

import android.os.Handler;
import android.os.Message;

import com.quatavia.core.config.Constants;
import com.quatavia.core.config.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * 下载抓取任务
 */
final class DownloadFetchTask implements Runnable {
    private DownloadController controller;
    private Handler handler;
    private String url;

    DownloadFetchTask(DownloadController controller, String url,
            Handler handler) {
        super();
        this.controller = controller;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile randOut = null;

        try {
            // Reads the saved length again, replacing the value startDownload computed.
            this.controller.downloadedLength = this.controller.dao
                    .getDownloadLength(url);

            // No record (-1) becomes 0, a fresh start; a saved length such as 4096 is kept and
            // used as the resume offset.
            if (this.controller.downloadedLength == -1) {
                this.controller.downloadedLength++;
            }

            conn = (HttpURLConnection) this.controller.url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            // HttpURLConnection returns -1 here when the server sends no length.
            this.controller.totalLength = conn.getContentLength();

            if (!FileUtils.hasFile(Constants.downloadDir,
                    FileUtils.getFileName(this.url),
                    "apk")) {
                // Request headers cannot be set once a connection is made, so a new connection is
                // opened to carry the Range header.
                conn.disconnect();
                conn = (HttpURLConnection) this.controller.url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5 * 1000);
                // Example: 4096 saved of 10000 gives bytes=4096-10000.
                conn.setRequestProperty("RANGE", new StringBuilder("bytes=")
                        .append(this.controller.downloadedLength).append("-")
                        .append(this.controller.totalLength).toString());
                // rwd mode writes file content to the device synchronously on every write.
                randOut = new RandomAccessFile(this.controller.tempFile, "rwd");
                // Seeks to the resume offset, so new bytes land after those already saved.
                randOut.seek(this.controller.downloadedLength);
                is = conn.getInputStream();

                final byte[] buffer = new byte[48 * 1024];

                int len = 0;
                int readsSinceReport = 0;
                int updatePercent;

                // Only a fresh start inserts a row; a resume updates the row that already exists.
                if (this.controller.downloadedLength == 0) {
                    this.controller.dao.insertRecord(this.url,
                            this.controller.downloadedLength);
                }

                while ((len = is.read(buffer)) != -1) {
                    // The 100 ms pause before each chunk limits throughput to about 480 KiB/s,
                    // even when every read fills the 48 KiB buffer.
                    Thread.sleep(100);
                    randOut.write(buffer, 0, len);
                    controller.downloadedLength += len;
                    this.controller.dao.updateDownloadLength(url,
                            controller.downloadedLength);
                    // Example: 5000 of 10000 bytes gives 50.
                    updatePercent = (int) (this.controller.downloadedLength * 100 / this.controller.totalLength);

                    // The counter runs 0 to 6, so a report goes out on every seventh chunk, plus
                    // the chunk that reaches 100 percent.
                    if (readsSinceReport == 6 || updatePercent == 100) {
                        if (updatePercent == 100) {
                            // The record is removed at completion, so a later run starts with no
                            // saved length.
                            this.controller.dao.deleteByPath(this.url);
                        }
                        Message msg = new Message();
                        msg.arg1 = updatePercent;
                        // ProgressHandler compares arg2 with totalLength to detect completion.
                        msg.arg2 = this.controller.downloadedLength;
                        this.handler.sendMessage(msg);
                        readsSinceReport = 0;
                    } else {
                        readsSinceReport++;
                    }
                }
            } else {
                Message msg = new Message();
                msg.arg1 = 100;
                // Sending totalLength in arg2 makes ProgressHandler take its completion branch.
                msg.arg2 = (int) this.controller.totalLength;
                this.handler.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (null != conn) {
                conn.disconnect();
            }
            // Marks the failure; progress already saved in the database is kept for the next
            // attempt.
            this.controller.downloadedLength = -1;
        } finally {
            if (null != conn) {
                conn.disconnect();
            }

            try {
                if (null != is) {
                    is.close();
                }

                if (null != randOut) {
                    randOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
