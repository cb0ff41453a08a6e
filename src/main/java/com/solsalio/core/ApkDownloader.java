/*
 * Downloads an APK from a URL into a timestamp-named file and shows progress in an ongoing
 * notification. The constructor refuses to start while the static downloading flag is set.
 * Otherwise it checks the network and external storage, builds the notification's custom view,
 * creates the save directory and starts a DownloadThread on this instance. download(boolean)
 * streams the response to external storage or the app's private files directory. Every
 * progressInterval reads it rechecks the network and refreshes the percentage. On a full read it
 * cancels the notification and sends empty message 0 to handler.
 */
package com.solsalio.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.solsalio.ad.AdInfo;
import com.solsalio.View.res.ViewIdResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载管理类；
 * 实现一般下载所需功能，诸如百分比展示，网络异常检测等。
 */
public final class ApkDownloader {
	String fileName;
	/**
	 * Number of buffer reads between progress refreshes and network checks; with the 4096-byte
	 * buffer, 50 reads cover at most 204800 bytes.
	 */
	int progressInterval = 50;
	private String chineseNetworkHint = "请确定设备成功联接网络";
	private String networkErrorMessage = "Please make sure you are connected to internet, update failed";
	/**
	 * Cleared by a setup exception, lost network, a download exception or markDownloadFailed; the
	 * constructor starts the thread only while it is still true.
	 */
	boolean downloadOk = true;
	boolean enabled = true;
	AdInfo appInfo = null;
	DownloadError state = DownloadError.None;
	/**
	 * Built with this instance; download() sends it empty message 0 only after a complete,
	 * uninterrupted read.
	 */
	Handler handler = new InstallHandler(this);
	// 表明当前是否有下载任务
	public static boolean downloading = false;
	// 图标创建类型
	int styleType;
	int preId;

	// 应用的context
	Context context;
	// apk文件的保存目录
	String saveDirectory;
	// 下载地址
	String downloadUrl;
	// 下载管理中使用的图片id
	private int iconResource;
	// 用于显示下载进度的notification
	Notification notification;
	// 通知类管理器
	NotificationManager notificationManager;

	public ApkDownloader(Context context, String url, String tickerText,
			String title, String description, AdInfo info, int styleType,
			int preId) {
		this.styleType = styleType;
		this.preId = preId;

		// Shared by all instances, so a second construction while one runs only shows a toast and
		// leaves context, URL and notification unset.
		if (downloading) {
			Toast.makeText(context, "还有下载未完成，请稍候再试", 2000).show();
		} else {

			downloading = true;
			Log.i(LogConfig.tag, info.title + ":enter");

			try {
				this.appInfo = info;
				this.context = context;

				// 是否有可用网络
				if (!isNetworkAvailable()) {
					// Only the exact locale string zh_CN gets the Chinese hint; every other locale
					// gets the English message.
					Toast.makeText(
							this.context,
							this.context
									.getResources()
									.getConfiguration()
									.locale
									.toString()
									.equals("zh_CN") ? chineseNetworkHint
									: networkErrorMessage, 3)
							.show();
					state = DownloadError.EnviromentError;
				} else {
					// Storage is assumed unavailable until external storage reports mounted.
					state = DownloadError.SdcardError;

					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						state = DownloadError.None;
					}
				}

				// Only EnviromentError skips setup; SdcardError still builds the notification and
				// starts the thread.
				if (state == DownloadError.EnviromentError)
					downloadOk = false;
				else {
					// Sets saveDirectory and downloadUrl, which download() reads later.
					setSaveDirectory(url);

					iconResource = android.R.drawable.stat_sys_download;
					notification = new Notification(iconResource, tickerText,
							1L);
					notification.flags |= Notification.FLAG_ONGOING_EVENT;

					RemoteViews contentView = new RemoteViews(this.context
							.getPackageName(), ResLoader.getInstance(
							this.context).getLayoutId(
							"exchange_download_notification"));
					// The bar's maximum of 100 matches the percentage computed in download().
					contentView
							.setProgressBar(ViewIdResolver.getProgressBarId(
									this.context),
									100, 0, false);
					contentView.setTextViewText(ViewIdResolver.getProgressTextId(this.context),
							"0%");
					contentView.setTextViewText(ResLoader.getInstance(
							this.context).getIdId("exchange_title"), title);
					contentView.setTextViewText(ResLoader.getInstance(
							this.context).getIdId("exchange_description"),
							description);
					contentView.setImageViewResource(
							ViewIdResolver.getIconId(this.context), iconResource);
					notification.contentView = contentView;
					// Tapping the notification launches the component whose class is the context's
					// own class.
					Intent intent = new Intent();
					intent.setClassName(this.context.getPackageName(),
							this.context.getClass().getName());
					notification.contentIntent = PendingIntent.getActivity(
							this.context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					// Assigned only on this path; download() uses it without a null check.
					this.notificationManager = (NotificationManager) this.context
							.getSystemService(Context.NOTIFICATION_SERVICE);
				}
			} catch (Exception e) {
				// Any setup exception marks the download failed, so no thread starts.
				Log.e("initialization error", e.getMessage());
				this.downloadOk = false;
			}
			// Shown even when setup failed.
			Toast.makeText(context, "开始下载应用：" + info.title, 2000).show();
			if (downloadOk) {
				File dir = new File(saveDirectory);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The thread receives this instance and so shares its fields.
				new DownloadThread(this).start();
			} else {
				// No DownloadThread will clear the flag, so a later download may start.
				downloading = false;
			}

		}

	}

	// 下载apk文件并在通知栏中更新进度
	final void download(boolean toSdcard) {
		try {
			// The 5000 ms limit applies to connecting only.
			HttpURLConnection connection = (HttpURLConnection) new URL(
					downloadUrl).openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setConnectTimeout(5000);
			connection.connect();
			InputStream input = connection.getInputStream();
			// The notification first appears once the response stream is open; every notify and
			// cancel uses id 0.
			notificationManager.notify(0, notification);
			// A millisecond timestamp keeps successive downloads from overwriting each other.
			fileName = String.valueOf(System.currentTimeMillis()) + ".apk";
			FileOutputStream output;
			if (toSdcard) {
				output = new FileOutputStream(new File(saveDirectory, fileName));
			} else {
				// Overwritten so that saveDirectory plus fileName names the written file in both
				// branches.
				saveDirectory = context.getFilesDir().getAbsolutePath();
				// 其他应用可读，以便安装程序读取apk
				output = context.openFileOutput(fileName,
						Context.MODE_WORLD_READABLE);
			}
			byte[] buffer = new byte[4096];
			// Returns -1 when the server sends no length, in which case the percentage stays 0.
			int contentLength = connection.getContentLength();
			Log.i(LogConfig.tag, "httplenth:" + String.valueOf(contentLength));
			int downloaded = 0;
			int count = 0;
			while (true) {
				int read = input.read(buffer);
				// End of stream (-1) and a zero-length read both end the loop.
				if (read <= 0) {
					break;
				}
				output.write(buffer, 0, read);
				downloaded += read;
				// 每隔progressInterval次读取检查网络并刷新进度
				if (count++ % progressInterval == 0) {
					if (!isNetworkAvailable()) {
						downloadOk = false;
						break;
					}
					// Example: 250000 of 1000000 bytes gives 25. Float arithmetic avoids the int
					// overflow that downloaded * 100 would hit past about 21 MB.
					int percent = contentLength > 0 ? (int) (downloaded * 100.0F / contentLength) : 0;
					notification.contentView.setProgressBar(
							ViewIdResolver.getProgressBarId(context), 100,
							percent, false);
					notification.contentView.setTextViewText(
							ViewIdResolver.getProgressTextId(context),
							String.valueOf(percent) + "%");
					notificationManager.notify(0, notification);
				}
			}
			// Both streams are closed after the normal end and after the network-loss break.
			input.close();
			output.close();
			// On network loss or an earlier markDownloadFailed call, the notification is removed,
			// the handler gets no message and the partial file stays on disk.
			if (!downloadOk) {
				notificationManager.cancel(0);
				return;
			}
			notificationManager.cancel(0);
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			downloadOk = false;
			// Clears the progress notification after a connection or I/O failure.
			notificationManager.cancel(0);
		}
	}

	// 标记下载失败
	final void markDownloadFailed() {
		// Reading continues after this call, but download() then skips the completion message when
		// the loop ends.
		downloadOk = false;
	}

	// 根据样式类型返回图标模式
	public final int getIconMode() {
		// Returns 3 for styleType 4, 5 and 7, and 2 for every other value, including negative and
		// unknown ones.
		int icon = 2;
		switch (this.styleType) {
		case 0:
		case 1:
			icon = 2;
			break;
		case 2:
		case 3:
			icon = 2;
			break;
		case 4:
		case 5:
			icon = 3;
			break;
		case 6:
			icon = 2;
			break;
		case 7:
			icon = 3;
			break;
		case 8:
			icon = 2;
			break;
		case 9:
			icon = 2;
			break;
		default:
			icon = 2;
			break;
		}
		return icon;
	}

	// 设置创建目录
	private void setSaveDirectory(String url) {
		String filePath = "";
		File sdcardDir = Environment.getExternalStorageDirectory();
		filePath = String.valueOf(sdcardDir.getParent());
		// Equals the external storage path plus /download; for example, parent /storage/emulated
		// and name 0 give /storage/emulated/0/download.
		this.saveDirectory = (filePath + "/" + sdcardDir.getName() + "/download");
		this.downloadUrl = url;
	}

	// 判断网络是否可用
	final boolean isNetworkAvailable() {
		// An unset active network counts as unavailable, a connecting one as available, and a
		// failed query as available.
		boolean flag = true;
		try {
			NetworkInfo info = ((ConnectivityManager) this.context
					.getSystemService(context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (info != null) {
				flag = info.isConnectedOrConnecting();
			} else {
				flag = false;
			}
		} catch (Exception e) {
			flag = true;
		}
		return flag;
	}
}
