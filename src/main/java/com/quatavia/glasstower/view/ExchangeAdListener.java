package com.quatavia.glasstower.view;

/**
 * 交换广告回调，不做任何处理
 */
final class ExchangeAdListener implements com.solsalio.data.AdLoadListener {

	/** 关联的 Activity 对象 */
	private MainActivity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            关联的 Activity 对象
	 */
	ExchangeAdListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every code received here is ignored.
	 */
	@Override
	public void onAdsLoaded(int code) {
	}
}
