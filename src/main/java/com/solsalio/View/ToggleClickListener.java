/*
 * On click, flips an AdHolder's panel between open and closed, and ignores clicks while the panel
 * is animating.
 */
package com.solsalio.View;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

	private AdHolder adHolder;

	ToggleClickListener(AdHolder adHolder) {
		this.adHolder = adHolder;
	}

	@Override
	public void onClick(View v) {
		if (this.adHolder.panel.animating == false)
			this.adHolder.panel.setOpen(!this.adHolder.panel.isOpen());
	}
}
