/*
 * Builds an AdCard at position 1, so its content slides below the handle. It fills the content
 * from adData's current ad and adds the panel to the container. The handle's click goes to
 * ToggleClickListener, and the content's download and list buttons get their own listeners, which
 * all take this holder for its context, ads and panel.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.ad.AdInfo;
import com.solsalio.core.ImageLoadThread;
import com.solsalio.data.AdDataManager;
import com.solsalio.View.res.BigResIds;
import com.solsalio.View.res.ResourceIdResolver;
import com.solsalio.View.res.ViewIdResolver;

/**
 * The float ad of styles 0 to 3: a panel added to the given layout whose handle shows and hides
 * the current ad, with buttons to download it and to open the list of all ads.
 */
final class AdHolder {
	Context context;
	AdDataManager adData;
	int adType;
	AdCard panel;

	AdHolder(Context context, ViewGroup container, AdDataManager adData, int adType) {
		this.context = context;
		this.adData = adData;
		this.adType = adType;
		// Read once: a later change of the current ad does not update this view.
		AdInfo ad = adData.getCurrentAd();
		panel = new AdCard(context, 1, false, adData);
		panel.handleButton = new Button(context);
		panel.handleButton.setBackgroundResource(ResourceIdResolver.bottomHandleDrawableId(context));
		panel.handleButton.setOnClickListener(new ToggleClickListener(this));
		panel.contentView = View.inflate(context, BigResIds.getNormalBannerId(context), null);
		// Starts hidden, so the panel first shows only the handle.
		panel.contentView.setVisibility(View.GONE);
		// Handle first, content second: the vertical layout puts the content below the handle,
		// which matches position 1.
		panel.addView(panel.handleButton);
		panel.addView(panel.contentView);
		// The icon load is started here and not awaited.
		new ImageLoadThread(context, (ImageView) panel.findViewById(ViewIdResolver.getIconId(context)), ad.icon, true)
				.start();
		((TextView) panel.findViewById(ViewIdResolver.getTitleId(context))).setText(ad.title);
		panel.findViewById(ViewIdResolver.getDownloadButtonId(context))
				.setOnClickListener(new AppDownloadClickListener(this, context));
		panel.findViewById(ViewIdResolver.getListButtonId(context)).setOnClickListener(new OpenListClickListener(this));
		container.addView(panel);
	}
}
