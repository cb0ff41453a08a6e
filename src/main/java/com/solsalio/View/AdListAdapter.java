/*
 * Adapter that copies the given ads into its own AdDataManager and installs itself on the ListView
 * as both adapter and item-click listener. getView inflates a fresh row every time and starts that
 * row's icon load, and onItemClick routes a picked ad.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalio.ad.AdInfo;
import com.solsalio.core.ImageLoadThread;
import com.solsalio.data.AdDataManager;
import com.solsalio.data.OnAppSelectedListener;
import com.solsalio.View.res.ViewIdResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ads, set as the given ListView's adapter. With more, the first row heads the list ("more
 * apps") and is not an ad. A picked row goes to the listener if there is one; else a download ad
 * (landing type 1) opens its download dialog, and any other is acted on by ActionClickListener
 * with this list's ads (adData) and the picked one current.
 */
final class AdListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	OnAppSelectedListener listener;
	Context context;
	int styleType;
	/**
	 * Own copy of the ads, filled in the constructor; its position marks the picked ad before
	 * ActionClickListener runs.
	 */
	AdDataManager adData = new AdDataManager();
	private int layoutResId;
	private boolean more;

	AdListAdapter(ListView listView, Context context, int layoutResId, boolean more, List<AdInfo> items, int styleType) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.more = more;
		this.styleType = styleType;
		// Copied before setAdapter, so the ListView's first getCount already sees them.
		adData.ads.addAll(items);
		listView.setAdapter(this);
		listView.setOnItemClickListener(this);
	}

	/** The first count ads of adData, or all of them if it holds fewer. */
	static List<AdInfo> buildItems(int count, AdDataManager adData) {
		// A new list, not a view, so later changes to adData.ads don't reach it; count 5 with 3
		// ads gives all 3, and a negative count throws.
		return new ArrayList<AdInfo>(adData.ads.subList(0, Math.min(count, adData.ads.size())));
	}

	public int getCount() {
		return adData.ads.size();
	}

	public Object getItem(int position) {
		return adData.ads.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// With more, row 0 is disabled, so the ListView delivers no clicks for it; without more,
		// every row is enabled.
		return !more || position > 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		AdInfo ad = adData.ads.get(position);
		// The recycled view is ignored and a new row is inflated each time, so each row gets fresh
		// views and its own icon load.
		view = View.inflate(context, layoutResId, null);
		// Besides the icon, each row shows the ad's title and ad words; a disabled header row
		// shows the fixed more-apps title instead, but still uses that ad's icon and words.
		new ImageLoadThread(context, (ImageView) view.findViewById(ViewIdResolver.getIconId(context)), ad.icon, true)
				.start();
		((TextView) view.findViewById(ViewIdResolver.getTitleId(context))).setText(isEnabled(position) ? ad.title : "更多应用");
		((TextView) view.findViewById(ViewIdResolver.getAdWordsId(context))).setText(ad.adWords);
		return view;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AdInfo ad = adData.ads.get(position);
		if (listener != null) {
			// A listener takes every pick and replaces the default handling.
			listener.selectApp(ad);
		} else if (ad.landingType == 1) {
			// Landing type 1 is a download ad: it opens the download dialog with this adapter's
			// styleType.
			DownloadDialog.create(context, ad, styleType, 0).show();
		} else {
			// Set before ActionClickListener runs, so it finds the picked ad as the current one.
			adData.position = position;
			new ActionClickListener(this, ad).onClick(view);
		}
	}
}
