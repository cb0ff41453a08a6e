/*
 * Coordinates one game or update download and the views that show its status. There are two paths.
 * startDownload runs a single-stream DownloadFetchTask and sends its progress to a
 * ProgressHandler. startNextDownload takes the next GameItem from DownloadQueue and runs a
 * DownloadStarter, which drives a FileDownloader and reports through DownloadHandler. The static
 * isDownloading flag is shared by all controllers, so only one queued item runs at a time. It is
 * set when an item starts and cleared on completion, pause or failure, each of which then calls
 * startNextDownload so the queue keeps moving.
 */
package com.quatavia.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavia.core.DownloadQueue;
import com.quatavia.core.config.Constants;
import com.quatavia.core.config.FileUtils;
import com.quatavia.db.DownloadDao;
import com.quatavia.core.bean.GameItem;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 下载控制器
 */
public final class DownloadController {
    /**
     * Shared by every controller; while it is true, startNextDownload starts nothing.
     */
    public static boolean isDownloading = false;
    private Map threadMap;

    TextView statusText;

    /**
     * Assigned by DownloadStarter on its worker thread; pauseDownload treats null as a download
     * that has not started yet.
     */
    FileDownloader manager;

    File tempFile;
    DownloadDao dao;
    URL url;
    /**
     * Bytes already written to tempFile; a failed fetch sets it to -1.
     */
    int downloadedLength;
    Handler handler;
    /**
     * Stays -1 until DownloadFetchTask reads the content length.
     */
    long totalLength;

    Activity activity;
    GameItem item;
    ImageView icon;

    /**
     * Number of segments FileDownloader is asked to use.
     */
    int threadCount = 1;

    /**
     * Handed to FileDownloader and echoed back in progress messages.
     */
    int position = 0;
    String fileName;

    NotificationHolder notification;

    private List urlList;

    private int state;

    /**
     * Casts the context, so it must be an Activity. Unlike the Activity constructor it does not
     * create dao, which startDownload and DownloadFetchTask read.
     */
    public DownloadController(Context ct) {
        this.handler = new DownloadHandler(this);
        this.fileName = null;
        this.url = null;
        this.totalLength = -1;

        this.activity = (Activity) ct;
    }

    /**
     * Progress records go to the QuataVia database, the same name DownloadRecordStore and
     * pauseDownload open.
     */
    public DownloadController(Activity activity) {
        this.handler = new DownloadHandler(this);
        this.fileName = null;
        this.url = null;
        this.totalLength = -1;
        this.activity = activity;

        threadMap = null;

        state = 0;

        this.dao = new DownloadDao(activity, "QuataVia");
    }

    /**
     * 开始下一个下载任务
     */
    public final static void startNextDownload() {
        // Does nothing while another download runs or when the queue is empty; the check and the
        // set below are not synchronized.
        if (!isDownloading) {
            GameItem next = DownloadQueue.queue.poll();
            if (null != next) {
                isDownloading = true;
                // Status 1 is also what pauseDownload sets before a manager exists; pause, cancel
                // and failure set 0, and completion sets 5.
                next.status = 1;
                next.controller.icon
                        .setBackgroundResource(2130837653);
                // The download itself runs on a new thread, not on the caller's.
                new Thread(new DownloadStarter(next.controller)).start();
            }
        }
    }

    /**
     * 构建一个安装对话框
     * 
     * @param file
     *            将要安装文件
     * @return 安装对话框
     */
    public final AlertDialog.Builder buildInstallDialog(File file) {
        // The positive button opens the package installer for file and the negative button only
        // dismisses; the caller must call show() on the returned builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("提示").setMessage("是否立即安装").setPositiveButton("马上升级",
                new InstallClickListener(this, file)
        ).setNegativeButton("下次再说",
                new DismissClickListener(this)
        );

        return builder;
    }

    /**
     * 将状态标记为下载成功
     */
    public final void markDownloadComplete() {
        // Clears the shared flag first, so the startNextDownload call that DownloadHandler makes
        // next can start another item.
        isDownloading = false;
        this.item.controller.statusText.setText(this.activity.getResources()
                .getString(2131165286));
        this.item.controller.icon.setBackgroundResource(2130837654);
    }

    /**
     * 设置下载图标; a new icon takes over the look of the one it replaces
     * 
     * @param icon
     *            图标对象
     */
    public final void setIcon(ImageView icon) {
        // On the first call there is no earlier icon, so the new view keeps its own background.
        if (this.icon != null) {
            icon.setBackground(this.icon.getBackground());
        }
        this.icon = icon;
    }

    /**
     * 设置状态文本; a new text takes over the status shown by the one it replaces
     * 
     * @param statusText
     *            状态文本对象
     */
    public final void setStatusText(TextView statusText) {
        if (this.statusText != null) {
            statusText.setText(this.statusText.getText());
        }
        this.statusText = statusText;
    }

    /**
     * 设置GameItem
     * 
     * @param item
     *            游戏项
     */
    public final void setItem(GameItem item) {
        this.item = item;
    }

    /**
     * 开始下载任务
     * 
     * @param url
     *            url地址
     * @param mode
     *            下载模式
     */
    public final void startDownload(String url, int mode) {
        // The temp file is the URL's file name plus .tmp inside Constants.downloadDir.
        this.fileName = FileUtils.getFileName(url);

        // 下载使用的临时文件
        this.tempFile = new File(new File(Constants.downloadDir + File.separator),
                this.fileName + ".tmp");
        this.downloadedLength = this.dao.getDownloadLength(url);
        // No saved record gives -1 + 1 = 0; DownloadFetchTask reads the saved length again itself
        // and replaces this value once its thread runs.
        this.downloadedLength++;
        try {
            // On a malformed URL the url field stays null, and the fetch thread's openConnection
            // call then fails into its catch block, which sets downloadedLength to -1.
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A Handler built with no Looper argument binds to the calling thread, so progress is
        // handled on the thread that called startDownload.
        ProgressHandler progressHandler = new ProgressHandler(this, mode);
        new Thread(new DownloadFetchTask(this, url,
                progressHandler)).start();
    }

    /**
     * 设置URL列表
     * 
     * @param urlList
     *            将要设置的URL列表
     */
    public final void setUrlList(List urlList) {
        this.urlList = urlList;
    }

    /**
     * 暂停下载任务
     */
    public final void pauseDownload() {
        // With a running manager: stop it, free the shared flag, detach the item, reset the views,
        // delete the TB_FILEDOWN rows for the item's URL, then start the next queued item. Before
        // a manager exists, only the item's status is set.
        if (this.manager != null) {
            this.manager.stop();

            isDownloading = false;
            this.item.status = 0;
            this.item.controller = null;
            this.statusText.setText(this.activity
                    .getString(2131165287));
            this.icon.setBackgroundResource(2130837652);

            new DownloadDao(this.activity, "QuataVia")
                    .deleteByPath(this.item.downloadUrl);

            DownloadController.startNextDownload();
        } else {
            this.item.status = 1;
        }
    }

    /**
     * Takes an item out of the queue and resets its views; it does not stop a running manager or
     * change isDownloading.
     */
    public final void cancelDownload() {
        DownloadQueue.queue.remove(this.item);
        this.item.status = 0;
        this.item.controller = null;
        this.statusText.setText(this.activity
                .getString(2131165287));
        this.icon.setBackgroundResource(2130837652);
    }
}
