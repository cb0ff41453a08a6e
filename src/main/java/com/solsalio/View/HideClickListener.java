/*
 * Hides the list ad's panel by resetting its item view to closed; nothing else is changed.
 */
package com.solsalio.View;

import android.view.View;

/** Hides the list panel's content. */
final class HideClickListener implements View.OnClickListener {
	private ListAdView listAd;

	HideClickListener(ListAdView listAd) {
		this.listAd = listAd;
	}

	@Override
	public void onClick(View v) {
		listAd.adItemView.reset(false);
	}
}
