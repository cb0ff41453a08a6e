/*
 * Makes the given view visible once the animation ends. Start and repeat events are ignored, so
 * the view keeps its earlier visibility while the animation runs.
 */
package com.solsalio.core;

import android.view.View;
import android.view.animation.Animation;

final class ViewShowListener implements Animation.AnimationListener {
    private final View view;

    ViewShowListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
