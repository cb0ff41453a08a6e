/*
 * Full-screen activity that inflates a focus layout and hands it to a CurtainPage, along with the
 * position from the intent extras and the shared static adCache. If the layout is missing (-1),
 * the activity finishes immediately. The cache is created on demand and cleared in onDestroy, so
 * each launch starts from whatever manager is set beforehand.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsalio.data.AdDataManager;
import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;

/**
 * 珍珠广告
 * 
 */
public class PearlCurtainActivity extends Activity {

	private Context context =this;
	public static AdDataManager adCache = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		ResLoader.getInstance(this.context);
		int id = ResLoader.getLayoutId("exchange_full_screen_focus");
		Log.i(LogConfig.tag, "view id:"+id);
		if (id == -1) {
			// don't mess so up if resource is missing
			this.finish();
		} else {
			Bundle bundle = this.getIntent().getExtras();
			// Stays 0 when the intent has no extras; getInt also returns 0 when the bundle lacks a
			// "position" key.
			int position = 0;
			if (bundle != null) {
				position = bundle.getInt("position");
			}
			ViewGroup view = (ViewGroup) View.inflate(this, id, null);
			if (adCache == null)
				adCache = new AdDataManager();

			// The page is built from the inflated view before setContentView. The window flags and
			// no-title request come after this but still before setContentView, as Android
			// requires.
			new CurtainPage(this, view, position, adCache);
			if (LogConfig.fullScreen) {
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setContentView(view);
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		adCache = null;
		super.onDestroy();
	}
}
