package com.quatavia.glasstower.view;

/**
 * Sets the visibility of the activity's adView on the UI thread. adView exists only when showYoumiAd
 * is on.
 */
final class AdVisibilityTask implements Runnable {
	/** 关联的 Activity 对象 */
	private MainActivity activity = null;
	private int visibility;

	AdVisibilityTask(MainActivity activity, int visibility) {
		this.activity = activity;
		this.visibility = visibility;
	}

	@Override
	public void run() {
		this.activity.adView.setVisibility(this.visibility);
	}
}
