/*
 * AdFetchTask calls this once per request, on the main looper.
 */
package com.solsalio.data;

/** Hears, on the UI thread, how many ads a request brought: 0 when it failed. */
public interface AdLoadListener {
	public void onAdsLoaded(int size);
}
