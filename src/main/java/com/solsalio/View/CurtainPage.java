/*
 * Fills a detail page inside a given root view for one app from an AdDataManager, picked by
 * currentIndex, plus a horizontal list of the apps that follow it. The constructor finishes the
 * hosting activity when the catalog is not ok, so the context must be an Activity. Otherwise it
 * picks the list window size by orientation and calls bind. bind looks up the views again on every
 * call, starts an icon load thread and an AdRequestTask, and reattaches every button listener. The
 * list adapter calls back into selectApp, which moves currentIndex and rebinds the whole page.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdDataManager;
import com.solsalio.data.AdRequestTask;
import com.solsalio.data.OnAppSelectedListener;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.ImageLoadThread;
import com.solsalio.core.LogConfig;
import com.solsalio.View.res.BigResIds;
import com.solsalio.View.res.ResourceIdResolver;
import com.solsalio.View.res.ViewIdResolver;

import java.util.ArrayList;
import java.util.List;

public final class CurtainPage implements OnAppSelectedListener {

  private ListView listView;
  public ViewGroup root;
  public Context context;
  private int currentIndex;
  private int pageWindow;
  public int styleType = 9;

  AdDataManager catalog;
  Context appContext;
  private Animation anim;
  
  /**
   * Finds the selected app by title, and the first match wins. If no title matches, selId stays 0
   * and the first app in the catalog is shown.
   */
  @Override
  public void selectApp(AdInfo selectedApp) {
    int selId = 0;
    for (int i = 0; i < catalog.getCount(); i++) {
      if (selectedApp.title.equals(catalog.ads.get(i).title)) {
        selId = i;
        break;
      }
    }
    currentIndex = selId;
    bind();
  }

  public CurtainPage(Context context, ViewGroup root, int currentIndex, AdDataManager ac) {
    this.currentIndex = currentIndex;
    this.context = context;
    this.root = root;
    appContext = context;
    catalog = ac;
    // Returns before bind, so pageWindow stays 0 and no views are touched for a catalog that is
    // not ok.
    if (!catalog.isOk()) {
      ((Activity) context).finish();
      return;
    }
    if (ExchangeUtils.isPortrait(appContext)) {
      pageWindow = LogConfig.portraitPageCount;
    } else {
      pageWindow = LogConfig.landscapePageCount;
    }
    bind();
  }

  private void bind() {
    
    listView = (ListView) root.findViewById(ViewIdResolver.getListId(appContext));
    listView.setCacheColorHint(Color.argb(0, 255, 255, 255));
    android.widget.RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView
        .getLayoutParams();

    // The list is 130 dp tall in portrait and 80 dp in landscape, converted to pixels for the
    // current screen.
    int h = ExchangeUtils.isPortrait(appContext) ? 130 : 80;
    lp.height = ExchangeUtils.dpToPx(h, appContext);
    listView.setLayoutParams(lp);

    final ScrollView fadeoutScrollView_inner = (ScrollView) root
        .findViewById(ViewIdResolver.getScrollId(appContext));
    final ImageView bg = (ImageView) root.findViewById(ViewIdResolver.getBackgroundId(appContext));
    bg.setBackgroundResource(ResourceIdResolver.getBackgroundDrawableId(appContext));
    bg.setVisibility(View.VISIBLE);
    fadeoutScrollView_inner.setVisibility(View.GONE);
    // The animation is loaded only once and reused on every rebind. Its listener is replaced on
    // each call, so only one listener is ever attached.
    if (anim == null) {
      anim = AnimationUtils.loadAnimation(appContext, ResourceIdResolver.getAnimationId(appContext));
    }
    anim.setInterpolator(new LinearInterpolator());
    anim.setAnimationListener(new PearlAnimationListener(this));
    bg.startAnimation(anim);

    // currentIndex must be a valid index into catalog.ads, or get throws.
    AdInfo item = catalog.ads.get(currentIndex);
    ImageView img = (ImageView) root.findViewById(ViewIdResolver.getIconId(appContext));
    new ImageLoadThread(context, img, item.icon).start();

    TextView tv = (TextView) root.findViewById(ViewIdResolver.getTitleId(appContext));
    tv.setText(item.title);
    TextView tv_size = (TextView) root.findViewById(ViewIdResolver.getSizeId(appContext));
    tv_size.setText(LogConfig.formatSize(item.size));
    TextView tv_adword = (TextView) root.findViewById(ViewIdResolver.getAdWordsId(appContext));
    tv_adword.setText(item.adWords);

    TextView tv_provider = (TextView) root.findViewById(ViewIdResolver.getProviderId(appContext));
    tv_provider.setText("开发：" + item.provider);
    TextView tv_title = (TextView) root.findViewById(ViewIdResolver.getNameId(appContext));
    tv_title.setText("名称：" + item.title);

    TextView tv_desc = (TextView) root.findViewById(ViewIdResolver.getDescriptionId(appContext));
    tv_desc.setText(item.description);

    // The first entry is a placeholder; the rest are the apps following the
    // current one, wrapping around to the start of the list.
    List<AdInfo> others = new ArrayList<AdInfo>();
    others.add(new AdInfo());

    // Worked example with pageWindow 5, 10 apps and currentIndex 8. leftCount is 4 and leftBegin
    // is 9. leftEnd is 12, which is clamped to 9, so actualLeftCount is 1. overflowedCount is
    // min(2, 7) = 2, so apps 9, 0, 1 and 2 are added after the placeholder.
    int leftCount = pageWindow - 1;
    int leftBegin = currentIndex + 1;
    int leftEnd = currentIndex + leftCount;
    if (leftEnd > catalog.getCount() - 1) {
      leftEnd = catalog.getCount() - 1;
    }
    int actualLeftCount = leftEnd - leftBegin + 1;
    // The wrap stops before currentIndex, so a catalog smaller than pageWindow lists each other
    // app once.
    int overflowedCount = Math.min(leftCount - actualLeftCount - 1, currentIndex - 1);
    for (int i = leftBegin; i <= leftEnd; i++) {
      others.add(catalog.ads.get(i));
    }
    for (int i = 0; i <= overflowedCount; i++) {
      others.add(catalog.ads.get(i));
    }

    // Reports the first pageWindow apps, or the whole catalog when it holds fewer.
    int preCount = Math.min(pageWindow, catalog.getCount());
    int perBegin = 0;
    int preEnd = perBegin + preCount - 1;
    new AdRequestTask(0, appContext, catalog.ads.subList(perBegin, preEnd + 1),
        styleType, 2, 0).start();


    boolean more = true;
    // Only the placeholder means no other apps exist. The list is then emptied and the adapter is
    // told there is nothing more.
    if (others.size() == 1) {
      others.remove(0);
      more = false;
    }


    AdListAdapter adapter = new AdListAdapter(listView, appContext, BigResIds.getItemLayoutId(appContext), more,
        others, styleType);
    adapter.listener = this;
    Button closeBtn = (Button) root.findViewById(ViewIdResolver.getCloseButtonId(appContext));
    closeBtn.setOnClickListener(new CurtainCloseClickListener(this));
    Button listBtn = (Button) root.findViewById(ViewIdResolver.getListButtonId(appContext));
    // With a single app there is nothing to switch to, so the list button is hidden and gets no
    // listener.
    if (catalog.isOk() && catalog.getCount() == 1) {
      listBtn.setVisibility(View.GONE);
    } else {
      listBtn.setOnClickListener(new CurtainOpenListClickListener(this));
    }
    Button downloadBtn = (Button) root.findViewById(ViewIdResolver.getDownloadButtonId(appContext));
    // The download listener captures the app shown by this bind.
    downloadBtn.setOnClickListener(new DownloadClickListener(this, item));
  }

}
