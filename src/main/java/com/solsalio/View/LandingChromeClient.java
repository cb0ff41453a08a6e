/*
 * Logs each progress value of the landing WebView under LogConfig.tag and calls hideLoading on the
 * activity once progress reaches exactly 100.
 */
package com.solsalio.View;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solsalio.core.LogConfig;

final class LandingChromeClient
        extends WebChromeClient {

    private LandingWebViewActivity activity;

    LandingChromeClient(LandingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        Log.i(LogConfig.tag, String.valueOf(progress));
        if (progress == 100) {
            activity.hideLoading();

        }
    }
}
