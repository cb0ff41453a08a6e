/*
 * On a message, opens the downloaded APK with a VIEW intent of the package-archive type, then
 * reports the downloaded ad through an AdRequestTask. The file path is built from the task's
 * saveDirectory and fileName. Any exception while starting the activity or reporting marks the
 * download as failed on the task.
 */
package com.solsalio.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;

import java.util.ArrayList;
import java.util.List;

final class InstallHandler extends Handler {
    private ApkDownloader task;

    InstallHandler(ApkDownloader task) {
    	super();
        this.task = task;
    }

    @Override
	public final void handleMessage(Message msg) {
		try {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(
					Uri.parse(("file://" + (this.task.saveDirectory+ '/') + this.task.fileName)),
					("application/vnd.android.package-archive"));
			this.task.context.startActivity(intent);

			List<AdInfo> list = new ArrayList<AdInfo>(1);
			list.add(this.task.appInfo);

			Log.i(LogConfig.tag, "download : " + this.task.appInfo.title);
			int mode = this.task.getIconMode();
			// Reports a one-element list holding the downloaded app's AdInfo, passing along the
			// task's style type, icon mode and preId.
			new AdRequestTask(1, this.task.context, list,
					this.task.styleType, mode, this.task.preId)
					.start();
		} catch (Exception e) {
			Log.e("can not install", e.getMessage());
			this.task.markDownloadFailed();
		}
	}
}
