/*
 * Shows a short toast with the WebView's error description when the landing page reports a load
 * error; no other WebViewClient behaviour is changed.
 */
package com.solsalio.View;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class LandingWebViewClient
        extends WebViewClient {

    private LandingWebViewActivity activity;

    LandingWebViewClient(LandingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

}
