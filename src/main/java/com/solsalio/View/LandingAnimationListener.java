/*
 * Calls hideLoading on the LandingWebViewActivity when the animation it listens to ends; start and
 * repeat events are ignored.
 */
package com.solsalio.View;

import android.view.animation.Animation;

final class LandingAnimationListener implements Animation.AnimationListener {

    private LandingWebViewActivity activity;

    LandingAnimationListener(LandingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.hideLoading();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
