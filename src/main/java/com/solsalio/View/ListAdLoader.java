/*
 * Fills a caller's ListView with ads once they arrive. The constructor requests data from
 * AdDataManager with itself as listener. onAdsLoaded picks the item count by orientation, builds
 * items with AdListAdapter.buildItems and creates an AdListAdapter over the ListView. It then
 * starts an AdRequestTask for every loaded ad.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.ListView;

import com.solsalio.data.AdDataManager;
import com.solsalio.data.AdLoadListener;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;

import java.util.List;

/**
 * List广告
 * 
 */
public final class ListAdLoader implements AdLoadListener {
	private ListView listView;
	private Context context;
	private AdDataManager adData;
	private int itemCount;

	public ListAdLoader(Context context, ListView listView, AdDataManager adData) {

		this.listView = listView;
		this.context = context;
		this.adData = adData;
		// A null manager is replaced, so the request below always has a manager to run on.
		if (this.adData == null)
			this.adData = new AdDataManager();
		this.adData.request(this.context, this);

	}

	@Override
	public final void onAdsLoaded(int size) {

		// A size of 0 does nothing here, not even a log line.
		if (size != 0) {

			// Portrait uses the server's show count; landscape uses the fixed
			// LogConfig.landscapeItemCount.
			if (ExchangeUtils.isPortrait(this.context)) {
				this.itemCount = this.adData.getShowCount();
			} else {
				this.itemCount = LogConfig.landscapeItemCount;
			}

			List data = AdListAdapter.buildItems(
					this.itemCount, this.adData);
			ResLoader.getInstance(this.context);
			new AdListAdapter(this.listView,
					this.context, ResLoader.getLayoutId("exchange_highlight_banner"),
					false, data, 7);

			// report the listed ads
			
			new AdRequestTask(0,
					this.context, this.adData.ads, 7,
					1, 0).start();
		}

	}
}
