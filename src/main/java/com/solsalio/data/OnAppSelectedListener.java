/*
 * Callback that receives the AdInfo chosen from an ad list.
 */
package com.solsalio.data;

import com.solsalio.ad.AdInfo;

/** Hears which ad was picked in a list. */
public interface OnAppSelectedListener {
	public void selectApp(AdInfo app);
}
