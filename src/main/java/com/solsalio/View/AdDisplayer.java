/*
 * Chooses and builds one ad widget inside a caller's ViewGroup, sharing a single AdDataManager
 * with it. showAd forces the scroll style in landscape and can refuse non-Chinese locales. It then
 * maps the ui code to an AdHolder for codes 0 to 3, or to a HorizontalAdView for any other code.
 * Any exception while building the widget is logged and swallowed, so the caller never sees it.
 */
package com.solsalio.View;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.solsalio.data.AdDataManager;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.LogConfig;

/**
 * 广告总入口
 * 
 * 
 */
public final class AdDisplayer {

	private ListAdView listAd;
	private AdHolder floatAd;
	private HorizontalAdView scrollAd;
	private AdDataManager adData;
	private Context context;
	private int adType;

	public AdDisplayer() {
		listAd = null;
		floatAd = null;
		scrollAd = null;
		adData = new AdDataManager();
	}

	/**
	 * A null manager is replaced with a fresh one, so adData is never null after either
	 * constructor.
	 */
	public AdDisplayer(AdDataManager data) {
		listAd = null;
		floatAd = null;
		scrollAd = null;
		if (data == null) {
			adData = new AdDataManager();
		} else {
			adData = data;
		}
	}

	public final void showAd(Context context, ViewGroup view, int ui) {

		// landscape always uses the scroll ad
		if (!ExchangeUtils.isPortrait(context)) {
			// Any code outside 0 to 3 reaches the default branch below, so landscape always builds
			// a HorizontalAdView.
			ui = 10;
		}

		try {
			this.context = context;
			if (LogConfig.chineseOnly ) {
				if(!ExchangeUtils.isChineseLocale(this.context)){
					Log.e(LogConfig.tag, "English os can not show ads");
					return;
				}
				
			}
			
			if(adData.hasCachedAds()==true){
				adData.getShowCount();
			}

			adType = ui;
			switch (ui) {
			case 0:
			case 1:
			case 2:
			case 3:
				floatAd = new AdHolder(context, view, adData, ui);
				break;
			default:
				scrollAd = new HorizontalAdView(context, view, adData);
				break;
			}
		} catch (Exception e) {
			Log.e(LogConfig.tag, "add view error" + e.getMessage());
		}

	}

}
