package com.solsalio.View;

import android.view.MotionEvent;
import android.view.View;

import com.solsalio.ad.AdInfo;

/** A tap on an ad of the landscape strip opens its download dialog. */
final class AdItemTouchListener implements View.OnTouchListener {
	private HorizontalAdView adView;
	private AdInfo ad;

	AdItemTouchListener(HorizontalAdView adView, AdInfo ad) {
		this.adView = adView;
		this.ad = ad;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			DownloadDialog.create(adView.context, ad, adView.displayLimit, 0).show();
		}
		return true;
	}
}
