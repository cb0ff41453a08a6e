/*
 * Holds the ads that AdFetchTask stores from the UI thread, along with an index into them that
 * callers move; request starts the fetch.
 */
package com.solsalio.data;

import android.content.Context;

import com.solsalio.ad.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads got from the ad server, the one of them at position (the current ad) and how many the
 * server wants shown.
 */
public final class AdDataManager {
	public final List<AdInfo> ads = new ArrayList<AdInfo>();
	/**
	 * getCurrentAd uses this index without checking it, so it throws when the index is outside
	 * 0..getCount()-1, which includes the case of an empty cache.
	 */
	public int position;
	/**
	 * Package-private, and set only by AdFetchTask, together with the list.
	 */
	int showCount;

	/** Fetches the ads off the UI thread, then tells the listener on it. */
	public void request(Context context, AdLoadListener listener) {
		new AdFetchTask(context, listener, this).start();
	}

	public boolean hasCachedAds() {
		return !ads.isEmpty();
	}

	public boolean isOk() {
		return hasCachedAds();
	}

	public int getShowCount() {
		return showCount;
	}

	public int getCount() {
		return ads.size();
	}

	public AdInfo getCurrentAd() {
		return ads.get(position);
	}
}
