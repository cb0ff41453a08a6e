/*
 * WebView download listener of the landing page: a download the page starts is not fetched by the
 * WebView but sent out as an ACTION_VIEW intent for its URL.
 */
package com.solsalio.View;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download that the landing page starts to whatever views its address. */
final class LandingDownloadListener implements DownloadListener {
	private LandingWebViewActivity activity;

	LandingDownloadListener(LandingWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the url is used; user agent, type and length are dropped. When no app can view it,
		// startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
