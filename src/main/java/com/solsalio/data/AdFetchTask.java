/*
 * Runs on its own thread. post sends the app key to ad/list, and the JSON answer is parsed into
 * AdInfo objects. A Runnable posted to the main looper then puts them into the AdDataManager, so
 * its list and showCount change only on the UI thread. post is also used by AdRequestTask for its
 * reports.
 */
package com.solsalio.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solsalio.ad.AdInfo;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.LogConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Asks the ad server for its ads ({"show_count": n, "ads": [...]}), then on the UI thread puts
 * them in the AdDataManager and tells the listener their number; a failed request leaves the
 * cached ads as they were and tells 0.
 */
public final class AdFetchTask extends Thread {
	private final Context context;
	private final AdLoadListener listener;
	private final AdDataManager adData;

	public AdFetchTask(Context context, AdLoadListener listener, AdDataManager adData) {
		this.context = context;
		this.listener = listener;
		this.adData = adData;
	}

	@Override
	public void run() {
		final List<AdInfo> ads = new ArrayList<AdInfo>();
		int count = 0;
		try {
			JSONObject answer = new JSONObject(post("ad/list", "appkey=" + ExchangeUtils.getAppKey(context)));
			JSONArray list = answer.getJSONArray("ads");
			for (int i = 0; i < list.length(); i++) {
				ads.add(AdInfo.fromJson(list.getJSONObject(i)));
			}
			count = answer.getInt("show_count");
		} catch (Exception e) {
			Log.e(LogConfig.tag, "ad request failed", e);
			// A failure after some ads were parsed, such as a missing show_count, would otherwise
			// leave a partial list. Clearing it makes the whole answer count as failed.
			ads.clear();
		}
		// Copied into a final local because the anonymous Runnable can only capture effectively
		// final values.
		final int showCount = count;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Any empty result, whether failed or just empty, keeps the previous ads and
				// showCount in place instead of wiping them.
				if (!ads.isEmpty()) {
					adData.ads.clear();
					adData.ads.addAll(ads);
					adData.showCount = showCount;
				}
				listener.onAdsLoaded(ads.size());
			}
		});
	}

	/** Posts body to the ad server's path and returns its answer. */
	static String post(String path, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(LogConfig.baseUrl[0] + path).openConnection();
		connection.setDoOutput(true);
		connection.setConnectTimeout(5000);
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// The \A delimiter matches only at the start of input, so next() returns the whole body as
		// one token. An empty body has no token, hence the empty string.
		Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		String answer = in.hasNext() ? in.next() : "";
		in.close();
		return answer;
	}
}
