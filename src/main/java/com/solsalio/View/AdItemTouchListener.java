/*
 * Lets a tap on one ad of HorizontalAdView's strip reach the same handling as picking that ad in
 * the ad list.
 */
package com.solsalio.View;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.solsalio.ad.AdInfo;

import java.util.List;

/** A tap on an ad of the landscape strip acts on it as a row of the ad list does (AdListAdapter.onItemClick). */
final class AdItemTouchListener implements View.OnTouchListener {
	private HorizontalAdView adView;
	private AdInfo ad;

	AdItemTouchListener(HorizontalAdView adView, AdInfo ad) {
		this.adView = adView;
		this.ad = ad;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on the lift, and returns true for every event, so the strip's own touch
		// handling never sees them.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The strip has no list of its own; the adapter only needs one to be set on.
			List<AdInfo> ads = adView.adData.ads;
			// The adapter copies the strip's ads in order, so indexOf gives the same position in
			// its list; indexOf uses equals and finds the first match.
			new AdListAdapter(new ListView(adView.context), adView.context, 0, false, ads, adView.displayLimit)
					.onItemClick(null, v, ads.indexOf(ad), 0);
		}
		return true;
	}
}
