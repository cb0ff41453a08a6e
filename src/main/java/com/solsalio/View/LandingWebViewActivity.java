/*
 * A full-screen in-app page that loads the url from the intent extra "url" in a WebView. While the
 * page loads, a loading image plays an animation. The chrome, page and download callbacks each go
 * to a helper that receives this activity. hideLoading removes the loading image, and the back
 * button is wired to CloseClickListener.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;
import com.solsalio.View.res.ResourceIdResolver;
import com.solsalio.View.res.ViewIdResolver;

public class LandingWebViewActivity extends Activity {
	private Context context =this;
	private Animation animation;

	// hides the loading indicator
	final void hideLoading() {
		((ImageView) this.findViewById(ViewIdResolver.loadingImageId(this.context))).setVisibility(View.GONE);
	}

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		ResLoader.getInstance(this.context);
		this.setContentView(ResLoader.getLayoutId("exchange_webview_landing_page" ));
		Bundle extras = getIntent().getExtras();
		// If the extras bundle or the url is missing, only the layout is shown: no loading image,
		// no page load and no back-button listener.
		String url = extras == null ? null : extras.getString("url");
		Log.i(LogConfig.tag, String.valueOf(url));
		if (url == null)
			return;
		ImageView load = (ImageView) this.findViewById(ViewIdResolver.loadingImageId(this.context));
		load.setBackgroundResource(ResourceIdResolver.loadingDrawableId(this.context));
		load.setVisibility(View.VISIBLE);
		
		if(animation==null){
			animation = AnimationUtils.loadAnimation(this,
				ResourceIdResolver.loadingAnimationId(this.context) );
		}
		// This replaces whatever interpolator the animation resource set, so the animation runs at
		// a constant rate.
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new LandingAnimationListener(this));
		load.startAnimation(animation);
		
		ResLoader.getInstance(this.context);
		// The WebView is found by its resource name through ResLoader, while the other views use
		// ViewIdResolver.
		WebView webview= (WebView) this.findViewById(ResLoader.getIdId("exchange_webview"));
		webview.setWebChromeClient(new LandingChromeClient(this));		
        webview.setWebViewClient(new LandingWebViewClient(this));       
        webview.setDownloadListener(new LandingDownloadListener(this));   
		// Loading starts only after all three callbacks are attached, so the earliest page events
		// reach them.
		webview.loadUrl(url);
		
		// set onClick on back button
		Button backBtn = (Button)this.findViewById(ViewIdResolver.backButtonId(context) );
		backBtn.setOnClickListener(new CloseClickListener(this));
	}


}
