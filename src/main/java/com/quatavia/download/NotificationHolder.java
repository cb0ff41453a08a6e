/*
 * Plain data holder that ProgressHandler reads to redraw and finish one download's notification;
 * its fields are package-visible and it has no logic.
 */
package com.quatavia.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHolder {
    /**
     * 通知管理器对象
     */
    NotificationManager manager;

    /**
     * 通知对象
     */
    Notification notification;

    /**
     * 通知ID
     */
    int notificationId;

    /**
     * 上下文对象
     */
    Context context;

    /**
     * 任务文件名称
     */
    String fileName;
}
