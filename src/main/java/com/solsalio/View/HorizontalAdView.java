/*
 * Builds a horizontally scrolling strip of ad tiles inside a sliding AdCard panel and attaches it
 * to a caller's container. The constructor starts an AdFetchTask with itself as listener and
 * resolves the list layout. When onAdsLoaded reports a non-zero size, it builds the card, a handle
 * button, one tile per ad, an optional dim overlay and a transparent wrapper, then adds them to
 * the container. On show and hide it swaps the card's interpolator; on hide it also resets the
 * panel and starts an AdRequestTask. onAdHide reads position and visibleCount again.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsalio.ad.AdInfo;
import com.solsalio.animation.BounceInterpolator;
import com.solsalio.animation.EasingMode;
import com.solsalio.animation.ElasticInterpolator;
import com.solsalio.data.AdDataManager;
import com.solsalio.data.AdFetchTask;
import com.solsalio.data.AdLoadListener;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.ImageLoadThread;
import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;
import com.solsalio.View.res.ResourceIdResolver;
import com.solsalio.View.res.ViewIdResolver;

import java.util.Iterator;

/**
 * 横向的滚动列表
 * 
 */
public final class HorizontalAdView implements AdVisibilityListener,
		AdLoadListener {

	Context context;
	private ViewGroup container;
	private int listLayoutId;
	private AdCard adItemView;
	private View horizontalList;
	private View handleButton;
	/**
	 * Upper bound on how many ads count as visible. It is fixed to 10 in the constructor, which
	 * also selects the switch case there.
	 */
	public int displayLimit;
	/**
	 * 0 pins the panel to the top of its wrapper; any other value pins it to the bottom.
	 */
	private int position;
	/**
	 * The smaller of displayLimit and the server's show count. It is set in onAdsLoaded and used
	 * as the sublist end in onAdHide.
	 */
	private int visibleCount;
	AdDataManager adData;

	public HorizontalAdView(Context context, ViewGroup containerView,
			AdDataManager adData) {
		this.context = context;
		this.container = containerView;
		this.displayLimit = 10;
		this.adData = adData;
		// Starts loading with this object as the AdLoadListener; the panel itself is built later,
		// in onAdsLoaded.
		new AdFetchTask(this.context, this, adData).start();

		// displayLimit was just set to 10, so this case always runs: it sets position 1 (bottom
		// edge) and loads the scroll list layout.
		switch (this.displayLimit) {
		case 10:
			position = 1;
			// Every static ResLoader lookup in this file is preceded by getInstance with the
			// current context.
			ResLoader.getInstance(this.context);
			this.listLayoutId = ResLoader
					.getLayoutId("exchange_scroll_view_list");
			break;

		default:
			break;
		}
	}

	@Override
	public final void onAdsLoaded(int size) {

		// A size of 0 only writes a log line; no view is added to the container.
		if (size != 0) {
			int apiVisibleCount = adData.getShowCount();
			// For example, displayLimit 10 with a server count of 6 gives visibleCount 6, and a
			// count of 15 gives 10.
			this.visibleCount = this.displayLimit > apiVisibleCount ?  apiVisibleCount :this.displayLimit;
			// The list and the card are both aligned to the same edge: top for position 0,
			// otherwise bottom.
			int direction = position == 0 ? RelativeLayout.ALIGN_PARENT_TOP
					: RelativeLayout.ALIGN_PARENT_BOTTOM;
			this.adItemView = new AdCard(context, position,false ,adData);
			// Id 0 marks this card for the callbacks below, which choose elastic or bounce easing
			// by id.
			this.adItemView.setId(0);
			this.adItemView.setVisibilityListener(this);
			this.adItemView.setPanelInterpolator(new ElasticInterpolator(EasingMode.OUT));
			Button btn = new Button(context);
			// The handle art depends on the edge: the top-handle drawable for position 0, the
			// bottom one otherwise.
			btn.setBackgroundDrawable(context.getResources().getDrawable(
					position == 0 ? ResourceIdResolver.topHandleDrawableId(context)
							: ResourceIdResolver.bottomHandleDrawableId(context)));
			// The button either spans the full width or wraps its content. Its height is
			// LogConfig.buttonHeight converted from dp to pixels.
			int width = LogConfig.fillButtonWidth ? 
					RelativeLayout.LayoutParams.FILL_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
			RelativeLayout.LayoutParams btnlayoutParams = new RelativeLayout.LayoutParams(width,
					ExchangeUtils.dpToPx(LogConfig.buttonHeight, context));

			// The card keeps the button so the show and hide callbacks can set its visibility.
			this.adItemView.handleButton = btn;
			this.handleButton = btn;
			this.horizontalList = View.inflate(context, this.listLayoutId, null);
			ResLoader.getInstance(context);
			LinearLayout ll = (LinearLayout) this.horizontalList
					.findViewById(ResLoader.getIdId("horizontalScrolView_list_id"));

			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int PHOTO_WIDTH = 120;
			// One tile is built per ad in adData.ads, not limited to visibleCount. Each tile is
			// 120 px wide with 5 px margins on each side.
			for (Iterator<AdInfo> it = adData.ads.iterator(); it.hasNext();) {

				AdInfo ad = it.next();
				ResLoader.getInstance(context);
				LinearLayout item = (LinearLayout) li.inflate(
						ResLoader.getLayoutId("exchange_scroll_view_list_item"), null);
				item.setOrientation(LinearLayout.VERTICAL);
				ImageView image = (ImageView) item
						.findViewById(ViewIdResolver.iconImageId(context));
				// The icon is loaded on its own thread into the tile's ImageView.
				new ImageLoadThread(context, image, ad.icon, true).start();
				// The label is focusable and single-line, with an endless marquee (repeat limit
				// -1), so long titles keep scrolling.
				TextView label = new FocusedLabel(this, context);
				label.setEllipsize(TruncateAt.MARQUEE);
				label.setFocusable(true);
				label.setSingleLine(true);
				label.setMarqueeRepeatLimit(-1);
				label.setGravity(Gravity.CENTER);
				label.setTextColor(Color.rgb(0, 0, 0));
				label.setTypeface(Typeface.DEFAULT_BOLD);
				label.setText(ad.title);
				label.setPadding(0, 0, 0, 5);
				// The label is 80 px wide, narrower than the 120 px tile, and centred horizontally
				// in it.
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(80,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params1.gravity = Gravity.CENTER_HORIZONTAL;
				item.addView(label, params1);
				ResLoader.getInstance(context);
				item.setBackgroundResource(
						ResLoader.getDrawableId("exchange_landscape_background_selector"));
				// Touches on a tile go to AdItemTouchListener together with that tile's own ad.
				item.setOnTouchListener(new AdItemTouchListener(this, ad));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PHOTO_WIDTH,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.width = PHOTO_WIDTH;
				params.setMargins(5, 0, 5, 0);
				ll.addView(item, params);

			}
			// The list starts hidden and becomes the card's contentView, the view
			// FlingGestureListener makes visible when a drag begins.
			this.horizontalList.setVisibility(View.GONE);
			this.adItemView.contentView = this.horizontalList;
			RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			containerParam.addRule(direction);
			// Child order follows the edge: a top panel adds the list before the button, and a
			// bottom panel adds the button first.
			if (position == 0) {
				this.adItemView.addView(this.horizontalList, containerParam);
				this.adItemView.addView(btn, btnlayoutParams);
			} else {
				this.adItemView.addView(btn, btnlayoutParams);
				this.adItemView.addView(this.horizontalList, containerParam);
			}
			// finishSetup is called only after contentView, handleButton and both children are in
			// place.
			this.adItemView.finishSetup();
			RelativeLayout parent = new RelativeLayout(context);
			parent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Color.alpha(0) is 0, so the wrapper's background is fully transparent.
			parent.setBackgroundColor(Color.alpha(0));

			// When enabled, a full-size black overlay with alpha 200 starts out GONE and is given
			// to the card as overlayView.
			if (LogConfig.showOverlay) {
				RelativeLayout overlay = new RelativeLayout(context);
				overlay.setId(100);
				overlay.setVisibility(View.GONE);
				overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT));
				overlay.setBackgroundColor(Color.argb(200, 0, 0, 0));
				parent.addView(overlay);
				this.adItemView.overlayView = overlay;
			}
			RelativeLayout.LayoutParams containerParam2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			containerParam2.addRule(direction);
			// The card is added after the overlay, so it draws above it.
			parent.addView(adItemView, containerParam2);
			container.addView(parent);
		} else {
			Log.i(LogConfig.tag, "failed to get request data");
		}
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
		// Starts an AdRequestTask with the first visibleCount ads and displayLimit. subList throws
		// if visibleCount is larger than the ads list.
		new AdRequestTask(0, this.context,
				this.adData.ads.subList(0, this.visibleCount), this.displayLimit,
				2, 0).start();
	}
}
