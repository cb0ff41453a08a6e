/*
 * Downloads one fixed-size segment of a file for FileDownloader. Segments are numbered from 1:
 * segment i covers bytes segmentSize*(i-1) through segmentSize*i-1. downloaded is how much of the
 * segment is already on disk, so the thread resumes at the first missing byte. Each chunk is
 * written at its file position, added to the manager's total and reported with
 * update(segmentIndex, downloaded). The loop ends at the end of the stream or once the manager
 * reports stopped.
 */
package com.quatavia.download;

import com.quatavia.core.DownloadQueue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadThread extends Thread {
    /**
     * Reads 8 KiB at a time.
     */
    private static final int BUFFER_SIZE = 8192;

    private URL url;
    private File file;
    private int segmentSize;

    private int downloaded;
    private FileDownloader manager;
    private int segmentIndex = -1;
    private boolean stopped = false;
    public boolean cancelled = false;

    public DownloadThread(FileDownloader manager, URL url, File file,
            int segmentSize, int downloaded, int segmentIndex) {
        this.url = url;
        this.file = file;
        this.segmentSize = segmentSize;
        this.manager = manager;
        this.segmentIndex = segmentIndex;
        this.downloaded = downloaded;
    }

    @Override
    public final void run() {
        FileDownloader.count++;

        // Skips the work when the segment is already complete or downloaded holds the -1 failure
        // mark.
        if (downloaded < segmentSize && downloaded != -1) {
            HttpURLConnection conn = null;
            RandomAccessFile threadFileWriter = null;
            InputStream inStream = null;
            try {
                conn = (HttpURLConnection) this.url.openConnection();
                conn.setConnectTimeout(15 * 1000);
                conn.setRequestMethod("GET");
                // Example: segmentSize 1000, index 2 and 300 bytes done give bytes=1300-1999.
                int startPos = segmentSize * (segmentIndex - 1) + downloaded;
                int endPos = segmentSize * segmentIndex - 1;
                conn.setRequestProperty("Range", "bytes=" + startPos + "-"
                        + endPos);
                inStream = conn.getInputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                threadFileWriter = new RandomAccessFile(this.file, "rwd");
                // Several segment threads share the file, and each writes only inside its own
                // range.
                threadFileWriter.seek(startPos);

                int len;
                boolean isContinue = true;
                // The read is tested before isContinue, so after a stop one more chunk is read and
                // then dropped without being written.
                while ((len = inStream.read(buffer)) != -1 && isContinue) {
                    threadFileWriter.write(buffer, 0, len);

                    downloaded += len;
                    this.manager.addDownloaded(len);
                    this.manager.update(this.segmentIndex, downloaded);
                    // On stop the thread waits one second, flags the shared queue as paused and
                    // leaves the loop; the chunk already written stays counted.
                    if (this.manager.isStopped()) {
                        Thread.sleep(1000);
                        DownloadQueue.paused = true;
                        isContinue = false;
                    }
                }
                // Whichever thread sees the combined count reach the total calls cancel on the
                // manager.
                if (this.manager.getDownloadedBytes() >= this.manager
                        .getTotalSize()) {
                    this.manager.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // -1 marks the segment as failed, and getDownloaded then returns -1.
                downloaded = -1;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (threadFileWriter != null) {
                        threadFileWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileDownloader.count--;
            }
        }
    }

    public final long getDownloaded() {
        return downloaded;
    }
}
