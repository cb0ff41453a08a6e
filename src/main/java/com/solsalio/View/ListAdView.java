/*
 * Builds a sliding AdCard panel holding a vertical ad list, with a handle button, an optional dim
 * overlay, and action and back buttons, then adds it to a caller's container. All building happens
 * in onAdsLoaded, which reads container, listLayoutId, position, visibleCount, maxItems and
 * animationListener, so these must be set before it runs. On show and hide the callbacks swap the
 * card's interpolator. On hide they also reset the panel and start an AdRequestTask for the
 * visible ads.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solsalio.animation.BounceInterpolator;
import com.solsalio.animation.EasingMode;
import com.solsalio.animation.ElasticInterpolator;
import com.solsalio.data.AdDataManager;
import com.solsalio.data.AdLoadListener;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.LogConfig;
import com.solsalio.View.res.BigResIds;
import com.solsalio.View.res.ResourceIdResolver;
import com.solsalio.View.res.ViewIdResolver;

import java.util.List;

/**
 * 带列表的折叠面板广告
 * 
 * 
 */
public final class ListAdView implements AdVisibilityListener,
		AdLoadListener {

	Context context;
	private ViewGroup container;
	private int listLayoutId;
	public AdCard adItemView;
	private View listContainer;
	private View handleButton;
	private ListView listView;
	/**
	 * On entry to onAdsLoaded this is the requested item count; it is lowered to the server's show
	 * count if that is smaller. onAdHide uses it as the sublist end.
	 */
	private int visibleCount;
	/**
	 * 0 pins the panel to the top of its wrapper; any other value pins it to the bottom.
	 */
	private int position;
	AdDataManager adData;
	/**
	 * Passed both to AdListAdapter and to the AdRequestTask started in onAdHide.
	 */
	private int maxItems;
	/**
	 * Optional; when non-null it is added to the new card's animationListeners.
	 */
	private Animation.AnimationListener animationListener;

	@Override
	public final void onAdsLoaded(int size) {

		// Nothing loaded: the method logs and leaves the container untouched.
		if (size == 0) {
			Log.i(LogConfig.tag, "failed to get request data");
			return;
		}

		int countFromServer = adData.getShowCount();
		// For example, visibleCount 5 with a server count of 3 becomes 3; with a count of 8 it
		// stays 5.
		this.visibleCount = this.visibleCount <= countFromServer ? this.visibleCount : countFromServer;
		int direction = position == 0 ? RelativeLayout.ALIGN_PARENT_TOP
				: RelativeLayout.ALIGN_PARENT_BOTTOM;
		this.adItemView = new AdCard(context, this.position,  false , adData);
		if (this.animationListener != null)
			this.adItemView.animationListeners.add(this.animationListener);
		// Id 0 selects elastic easing on show and bounce on hide in the callbacks below.
		this.adItemView.setId(0);
		RelativeLayout.LayoutParams adItemLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adItemLayoutParams.addRule(direction);

		this.adItemView.setVisibilityListener(this);
		this.adItemView.setPanelInterpolator(new ElasticInterpolator(EasingMode.OUT));
		Button btn = new Button(context);
		btn.setBackgroundDrawable(context.getResources().getDrawable(
				position == 0 ? ResourceIdResolver.topHandleDrawableId(context)
						: ResourceIdResolver.bottomHandleDrawableId(context)));
		int width = LogConfig.fillButtonWidth ? 
				RelativeLayout.LayoutParams.FILL_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
		RelativeLayout.LayoutParams btnlayoutParams = new RelativeLayout.LayoutParams(width,
				ExchangeUtils.dpToPx(LogConfig.buttonHeight, context));

		this.adItemView.handleButton = btn;
		this.handleButton = btn;
		// A fresh list layout is inflated on each load. buildItems then receives the capped
		// visibleCount together with the manager.
		this.listContainer = View.inflate(context, listLayoutId, null);
		this.listView = (ListView) this.listContainer
				.findViewById(ViewIdResolver.listViewId(context));
		List libList = AdListAdapter.buildItems(this.visibleCount,adData);

		AdListAdapter adapter = new AdListAdapter(listView, context,
				 BigResIds.getItemLayoutId(context), false, libList, maxItems);
		// The list starts hidden and becomes the card's contentView, the view the gesture code
		// makes visible when a drag begins.
		this.listContainer.setVisibility(View.GONE);
		this.adItemView.contentView = this.listContainer;
		RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, ExchangeUtils.dpToPx(this.visibleCount * 52 + 50, context));
		containerParam.addRule(direction);
		// Child order follows the edge: a top panel adds the list before the button, and a bottom
		// panel adds the button first.
		if (position == 0) {
			this.adItemView.addView(this.listContainer, containerParam);
			this.adItemView.addView(btn, btnlayoutParams);
		} else {
			this.adItemView.addView(btn, btnlayoutParams);
			this.adItemView.addView(this.listContainer, containerParam);
		}
		this.adItemView.finishSetup();
		RelativeLayout parent = new RelativeLayout(context);
		// This wrapper fills the container in both directions, so a bottom-aligned card sits at
		// the container's bottom edge.
		parent.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		parent.setBackgroundColor(Color.alpha(0));
		// The wrapper is attached first. The overlay and then the card are added to it afterwards,
		// which keeps the card drawn on top.
		container.addView(parent);

		if (LogConfig.showOverlay) {
			RelativeLayout overlay = new RelativeLayout(context);
			overlay.setId(100);
			overlay.setVisibility(View.GONE);
			overlay.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			overlay.setBackgroundColor(Color.argb(200, 0, 0, 0));
			parent.addView(overlay);
			this.adItemView.overlayView = overlay;
		}
		parent.addView(this.adItemView, adItemLayoutParams);
		// The action button gets an ActionClickListener holding the adapter, and the back button
		// gets a HideClickListener bound to this object.
		View.OnClickListener actionListener = new ActionClickListener(adapter, null);
		View.OnClickListener hideListener = new HideClickListener(this);
		Button actionBtn = (Button) this.listContainer
				.findViewById(ViewIdResolver.actionButtonId(context));
		actionBtn.setOnClickListener(actionListener);
		((Button) this.listContainer.findViewById(ViewIdResolver.backButtonId(context)))
				.setOnClickListener(hideListener);
	}

	@Override
	public final void onAdShow(AdCard v) {
		// Id 0 cards get elastic easing while shown and others get bounce; onAdHide applies the
		// reverse pairing.
		if (v.getId() == 0) {
			v.setPanelInterpolator(new ElasticInterpolator(EasingMode.OUT));
		} else {
			v.setPanelInterpolator(new BounceInterpolator(EasingMode.OUT));
		}
		v.handleButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAdHide(AdCard v) {
		if (v.getId() == 0) {
			v.setPanelInterpolator(new BounceInterpolator(EasingMode.OUT));
		} else {
			v.setPanelInterpolator(new ElasticInterpolator(EasingMode.OUT));
		}
		v.handleButton.setVisibility(View.VISIBLE);
		v.resetPanel();
		// Starts an AdRequestTask with the first visibleCount ads and maxItems. subList throws if
		// visibleCount is larger than the ads list.
		new AdRequestTask(0, this.context,
				this.adData.ads.subList(0, this.visibleCount), this.maxItems,
				2, 0).start();
	}
}
