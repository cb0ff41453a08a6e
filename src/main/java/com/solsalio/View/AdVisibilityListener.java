/*
 * Callbacks an AdCard owner registers through setVisibilityListener, one for panel show and one
 * for panel hide.
 */
package com.solsalio.View;

/** 广告显示层回调 */
public interface AdVisibilityListener {
	public void onAdHide(final AdCard view);
	public void onAdShow(final AdCard view);
}
