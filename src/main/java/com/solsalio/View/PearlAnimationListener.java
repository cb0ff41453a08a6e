/*
 * When a CurtainPage's animation ends, hides the loading image and shows the scroll view in the
 * page's root. Both views are found through ViewIdResolver with the page's appContext; start and
 * repeat events are ignored.
 */
package com.solsalio.View;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.solsalio.View.res.ViewIdResolver;

final class PearlAnimationListener implements
		Animation.AnimationListener {
	private CurtainPage page;

	PearlAnimationListener(CurtainPage page) {
		this.page = page;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		((ImageView) page.root.findViewById(ViewIdResolver.loadingImageId(page.appContext))).setVisibility(View.GONE);
		((ScrollView) page.root.findViewById(ViewIdResolver.scrollViewId(page.appContext))).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
