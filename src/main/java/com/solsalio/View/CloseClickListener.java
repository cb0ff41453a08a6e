/*
 * Closes the landing web page: a click finishes the LandingWebViewActivity passed to the
 * constructor.
 */
package com.solsalio.View;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
     private LandingWebViewActivity activity;


    CloseClickListener(LandingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
