/*
 * Fades a view from transparent to opaque over one second, after a 200 ms delay, with a
 * ViewShowListener attached.
 */
package com.solsalio.core;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 进入效果Animation类
 */
public final class FadeAnimator {
	public static void fadeIn(View view) {
		AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
		animation.setDuration(1000L);
		animation.setStartOffset(200L);
		animation.setAnimationListener(new ViewShowListener(
				view));
		view.startAnimation(animation);
	}
}
