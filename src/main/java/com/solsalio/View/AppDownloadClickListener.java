/*
 * Handles a tap on an AdHolder's download button. It first starts an AdRequestTask for the
 * holder's current ad, then passes that ad's url and title to ApkDownloader along with the
 * in-progress download texts.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ApkDownloader;

/** 点击下载按钮时触发 */
final class AppDownloadClickListener implements View.OnClickListener {

	/**
	 * This is the context given to the constructor, which can differ from adHolder.context used
	 * for the request task.
	 */
	private final Context context;
	private AdHolder adHolder;

	AppDownloadClickListener(AdHolder adHolder, Context context) {
		this.adHolder = adHolder;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		new AdRequestTask(3,
				this.adHolder.context, this.adHolder.adData.getCurrentAd(), this.adHolder.adType,
				2, 0).start();

		// launch a task to download app
		AdInfo adInfo =this.adHolder.adData.getCurrentAd();

		new ApkDownloader(this.context, adInfo.url,
				"正在下载应用",
				"正在下载应用" + adInfo.title, "",
				adInfo, this.adHolder.adType, 0);
	}
}
