/*
 * Downloads one URL into a temp file sized in advance in the given directory. The length is split
 * into equal blocks that DownloadThread workers fill in parallel, and download can resume from
 * per-worker progress that DownloadRecordStore keeps under the URL. The constructor probes the URL
 * with a GET, requires status 200 and a positive length, picks a file name and loads saved
 * progress. download() then sizes the file, starts a worker for each unfinished block and polls
 * them every 900 ms. Workers report through addDownloaded and update, which feed the running total
 * and the saved progress, and cancel() ends the polling and clears the saved records.
 */
package com.quatavia.download;

import android.content.Context;
import android.util.Log;

import com.quatavia.core.DownloadQueue;
import com.quatavia.core.bean.GameItem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileDownloader {
    public static int count = 0;
    private Context context;
    /**
     * Running byte total, seeded from saved progress in initBlocks and then raised by workers
     * through addDownloaded.
     */
    private int downloaded = 0;
    boolean finished;
    private String url;
    /**
     * Bytes per worker block, rounded up so the blocks together cover totalSize.
     */
    private int blockSize;
    private DownloadThread[] threads;
    private File tempFile;
    private int totalSize = 0;
    private boolean cancelRequested;
    private DownloadRecordStore cache;
    private String fileName;
    private boolean stopped;
    private int position;
    /**
     * Maps a 1-based worker id to the bytes done in its block; workers write it through update
     * while download() reads and saves it, hence the concurrent map.
     */
    private Map threadProgress = new ConcurrentHashMap();

    /**
     * The thread array, and so the number of blocks, is sized by threadCount; position is only
     * stored. Throws with the status code as message on any non-200 reply.
     */
    public FileDownloader(Context context, File dir, int position, int threadCount, GameItem item) throws Exception {
        this.context = context;
        this.url = item.downloadUrl;
        this.position = position;
        this.cache = new DownloadRecordStore(this.context);
        URL address = new URL(this.url);
        if (!dir.exists())
            dir.mkdirs();
        this.threads = new DownloadThread[threadCount];
        HttpURLConnection conn = (HttpURLConnection) address.openConnection();
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("GET");
        conn.connect();
        Log.e("conn.getH", conn.getHeaderFields().toString());
        Log.e("conn.getResponseCode()---", "" + conn.getResponseCode());
        // Published before the status check, so DownloadQueue sees the code even when the
        // constructor then throws.
        DownloadQueue.responseCode = conn.getResponseCode();
        if (conn.getResponseCode() != 200) {
            conn.disconnect();
            throw new Exception("" + conn.getResponseCode());
        }
        this.totalSize = conn.getContentLength();
        // Saved before the size check, so an unknown length (-1 from getContentLength) is stored
        // too.
        this.cache.savePreference(this.url, String.valueOf(this.totalSize));
        if (this.totalSize <= 0) {
            conn.disconnect();
            throw new RuntimeException("Unkown file size ");
        }

        // Called while the connection is still open because the fallback reads response headers.
        this.fileName = resolveFileName(conn);
        conn.disconnect();
        this.tempFile = new File(dir, this.fileName + ".tmp");
        initBlocks();
    }

    /**
     * Uses the URL text after the last '/', so ".../files/game.apk" gives "game.apk"; only when
     * that is blank, as for a URL ending in '/', does it scan for a content-disposition header,
     * and failing that it returns a random UUID plus ".tmp".
     */
    private String resolveFileName(HttpURLConnection conn) {
        String urlName = this.url.substring(1 + this.url.lastIndexOf('/'));
        if ((urlName == null) || ("".equals(urlName.trim()))) {
            int i = 0;
            while (true) {
                // getHeaderField returns null past the last header, which ends the scan; the
                // status line at index 0 has a null key, hence the key check.
                String value = conn.getHeaderField(i);
                if (value == null)
                    break;
                String key = conn.getHeaderFieldKey(i);
                if (key != null && "content-disposition".equals(key.toLowerCase())) {
                    Matcher matcher = Pattern.compile(".*filename=(.*)").matcher(value.toLowerCase());
                    if (matcher.find()) {
                        String name = matcher.group(1);
                        // Drops any path prefix with either separator, so "dir/sub\game.apk"
                        // becomes "game.apk".
                        name = name.substring(1 + Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'))).trim();
                        if (name.length() > 0 && !".".equals(name) && !"..".equals(name))
                            return name;
                    }
                }
                i++;
            }
            return UUID.randomUUID() + ".tmp";
        }
        return urlName;
    }

    /**
     * The running total is seeded only when one saved entry exists per worker; otherwise it stays
     * 0 and download() resets all progress.
     */
    private void initBlocks() {
        Map saved = this.cache.loadThreadLengths(this.url);
        if (saved.size() > 0) {
            Iterator iterator = saved.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                this.threadProgress.put(entry.getKey(), entry.getValue());
            }
        }
        // Example: totalSize 10 with 3 workers leaves 10 % 3 = 1, so blockSize is 4 and the three
        // blocks span 12 bytes, enough for all 10.
        if (this.totalSize % this.threads.length == 0) {
            this.blockSize = (this.totalSize / this.threads.length);
        }
        //的作用是 就是把当前文件平均分配给几个线程来完成 分块来下载
        else {
            this.blockSize = (1 + this.totalSize / this.threads.length);
        }
        if (this.threadProgress.size() == this.threads.length) {
            for (int j = 0; j < threads.length; j++) {
                this.downloaded = (this.downloaded + ((Integer) this.threadProgress.get(j + 1)).intValue());
            }
        }
    }

    public final int download(DownloadListener listener) throws IOException, InterruptedException {
        if (this.tempFile == null) {
            return -1;
        }
        // Sized to the full length up front so writes at any offset inside the download land
        // within the file.
        RandomAccessFile file = new RandomAccessFile(this.tempFile, "rw");
        if (this.totalSize > 0)
            file.setLength(this.totalSize);
        file.close();
        URL address = new URL(this.url);
        Log.e("downloadUrl", this.url);
        // Saved progress that doesn't cover every worker is discarded and all blocks restart from
        // 0.
        if (this.threadProgress.size() != this.threads.length) {
            this.threadProgress.clear();
            for (int j = 0; j < this.threads.length; j++)
                this.threadProgress.put(j + 1, Integer.valueOf(0));
        }
        for (int k = 0; k < this.threads.length; k++) {
            // A worker starts only when its block is unfinished and the total is still short;
            // otherwise its slot is null and polling skips it.
            if ((((Integer) this.threadProgress.get(k + 1)).intValue() < this.blockSize) && (this.downloaded < this.totalSize)) {
                this.threads[k] = new DownloadThread(this, address, this.tempFile, this.blockSize, (Integer) this.threadProgress.get(k + 1), k + 1);
                this.threads[k].cancelled = true;
                this.threads[k].setPriority(7);
                this.threads[k].start();
                continue;
            }
            this.threads[k] = null;
        }
        this.cache.saveThreadLengths(this.url, this.threadProgress);
        int active = 1;
        while (active != 0 && !finished) {//文件未下载完成时，每隔 900 毫秒检查一次各线程状态
            Thread.sleep(900);
            // Any non-null slot sets active, whatever its state, so the loop ends only when
            // cancel() was called, every slot is null, or finished is true.
            active = 0;
            for (int j = 0; j < this.threads.length; j++) {
                if (this.threads[j] == null || cancelRequested)
                    continue;
                // A thread reporting -1 is replaced by a new one resuming from its last progress.
                if (this.threads[j].getDownloaded() == -1) {
                    this.threads[j] = new DownloadThread(this, address, this.tempFile, this.blockSize, (Integer) this.threadProgress.get(j + 1), j + 1);
                    this.threads[j].setPriority(7);
                    this.threads[j].start();
                }
                active = 1;
            }
            this.cache.saveThreadLengths(this.url, this.threadProgress);
            if (listener != null)
                listener.onProgress(this.downloaded);
        }
        // The saved records for the URL are deleted so a later run starts over; the temp file is
        // left in place.
        if (this.cancelRequested) {
            System.out.println("come in delete.....................................");
            this.stopped = true;
            this.cache.deleteRecords(this.url);
        }
        return this.downloaded;
    }

    /**
     * Synchronized because several workers add at once and += on an int is not atomic.
     */
    protected final synchronized void addDownloaded(int bytes) {
        this.downloaded = (bytes + this.downloaded);
    }

    /**
     * Called by worker threads after each write with the bytes their block now holds; download()
     * saves these under the URL on each pass.
     */
    protected final void update(int threadId, int length) {
        this.threadProgress.put(threadId, length);
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    /**
     * Only sets the flag read by isStopped; the poll loop in download() reacts to cancel(), not to
     * this.
     */
    public final void stop() {
        this.stopped = true;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final int getDownloadedBytes() {
        return this.downloaded;
    }

    public final int getTotalSize() {
        return this.totalSize;
    }

    /**
     * download() sees this on its next pass, about 900 ms later at most, then skips every worker
     * and ends the loop.
     */
    public final void cancel() {
        this.cancelRequested = true;
    }
}
