/*
 * Builds the report body once, in the constructor on the caller's thread. run then posts it to
 * ad/report through AdFetchTask.post, ignores the answer and only logs failures.
 */
package com.solsalio.data;

import android.content.Context;
import android.util.Log;

import com.solsalio.ad.AdInfo;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.LogConfig;

import java.util.Collections;
import java.util.List;

/**
 * Reports to the ad server, off the UI thread, what was done with some ads (action 0 shown,
 * 1 installed, 2 clicked, 3 download started), naming them by package, with the style of the view
 * they were in, the mode and preId.
 */
public final class AdRequestTask extends Thread {
	private final String body;

	public AdRequestTask(int action, Context context, AdInfo ad, int style, int mode, int preId) {
		this(action, context, Collections.singletonList(ad), style, mode, preId);
	}

	public AdRequestTask(int action, Context context, List<AdInfo> ads, int style, int mode, int preId) {
		StringBuilder apps = new StringBuilder();
		for (AdInfo ad : ads) {
			// Joins package names with commas: for packages a and b the builder reads "a", then
			// "a,b". An empty list leaves apps empty, so the body ends in "apps=".
			apps.append(apps.length() == 0 ? "" : ",").append(ad.appPackageName);
		}
		body = "appkey=" + ExchangeUtils.getAppKey(context) + "&action=" + action + "&style=" + style
				+ "&mode=" + mode + "&pre_id=" + preId + "&apps=" + apps;
	}

	@Override
	public void run() {
		try {
			AdFetchTask.post("ad/report", body);
		} catch (Exception e) {
			Log.e(LogConfig.tag, "report failed", e);
		}
	}
}
