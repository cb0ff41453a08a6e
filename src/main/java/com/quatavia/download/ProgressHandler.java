/*
 * Handles DownloadFetchTask messages for the single-stream download. A message whose arg2 byte
 * count differs from the controller's totalLength is progress: if a notification is attached, its
 * bar and percent text show arg1. A count equal to totalLength means the download is done, and
 * only mode 0 acts on it. With a notification, the entry becomes tap-to-install and a toast
 * appears. Without one, the downloaded file is moved and an install dialog is shown. The mode
 * comes from startDownload's caller.
 */
package com.quatavia.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quatavia.core.config.Constants;
import com.quatavia.core.config.FileUtils;

import java.io.File;

/**
 * 下载进度处理器，该对象维护了下载进度及界面的显示
 */
final class ProgressHandler extends Handler {
	private DownloadController controller;

	/**
	 * 进入模式：为0时在下载完成后提示安装，其他值不做处理
	 */
	private int mode;

	/**
	 * 下载进度处理类构造器
	 * 
	 * @param controller
	 *            管理对象
	 * @param mode
	 *            进入模式
	 */
	ProgressHandler(DownloadController controller, int mode) {
		super();

		this.controller = controller;
		this.mode = mode;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Completion is detected by byte count, not by arg1 reaching 100: with a total of 10000,
		// an arg2 of 10000 takes the else branch.
		if (msg.arg2 != this.controller.totalLength) {
			if (null != this.controller.notification) {
				NotificationHolder nh = this.controller.notification;
				// arg1 is already a percent from 0 to 100, which matches the bar's maximum of 100.
				int progress = msg.arg1;

				// 更改进度条显示
				nh.notification.contentView.setProgressBar(
						2131361795, 100, progress, false);
				// Example: an arg1 of 42 shows 42%.
				nh.notification.contentView.setTextViewText(
						2131361794, progress + "%");

				// Posting again under the same id replaces the shown notification instead of
				// adding a new one.
				nh.manager.notify(nh.notificationId, nh.notification);
			}
		} else {
			if (0 == this.mode) {
				if (null != this.controller.notification) {
					NotificationHolder nh = this.controller.notification;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The tapped entry opens nh.fileName at the root of external storage.
					intent.setDataAndType(Uri.fromFile(new File(Environment
							.getExternalStorageDirectory().toString()
							+ "/"
							+ nh.fileName)),
							"application/vnd.android.package-archive");
					// Auto-cancel removes the entry when it is tapped; contentView is cleared so
					// the standard layout filled by setLatestEventInfo is shown.
					nh.notification.flags = Notification.FLAG_AUTO_CANCEL;
					nh.notification.contentView = null;
					PendingIntent pendingIntent = PendingIntent.getActivity(
							nh.context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					nh.notification.setLatestEventInfo(nh.context, "下载完成",
							"文件已下载完毕", pendingIntent);
					nh.manager.notify(nh.notificationId, nh.notification);

					Toast.makeText(this.controller.activity,
							2131165294, Toast.LENGTH_SHORT).show();
				} else {
					File file = FileUtils.moveDownloadedFile(new File(
							Constants.downloadDir),
							this.controller.fileName);

					// When the move returns null, the dialog uses the file's name directly under
					// the download directory.
					if (file != null) {
						this.controller.buildInstallDialog(file).show();
					} else {
						this.controller.buildInstallDialog(
								new File(Constants.downloadDir,
										this.controller.fileName)).show();
					}
				}
			}
		}
	}
}
