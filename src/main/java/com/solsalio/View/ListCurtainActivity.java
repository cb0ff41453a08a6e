/*
 * Full-screen activity that shows an ad list with a back button. It takes its ads from the static
 * adCache, which OpenListClickListener sets just before starting it, or creates a fresh
 * AdDataManager when the cache is null. The list and manager are handed to ListAdLoader. onDestroy
 * clears the cache, so each launch must set the manager again.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solsalio.data.AdDataManager;
import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;
import com.solsalio.View.res.ViewIdResolver;

/** 列表广告页 出现在按钮点击时 */
public class ListCurtainActivity extends Activity {
	
	public static AdDataManager adCache = null;
	private Context context = this;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// The window flags and the no-title request come before setContentView, which Android
		// requires for requestWindowFeature.
		if (LogConfig.fullScreen) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		ResLoader.getInstance(this.context);
		int id = ResLoader.getLayoutId("exchange_full_screen_list");
		// -1 is the value this code treats as a missing layout; the activity then finishes without
		// showing anything.
		if (id == -1) {
			finish();
		} else {
			ViewGroup view = (ViewGroup) View.inflate(this, id, null);
			this.setContentView(view);
			if (adCache == null){
				adCache = new AdDataManager();
			}
			ListView list = (ListView) view.findViewById(ViewIdResolver.listViewId(this.context));
			new ListAdLoader(this, list, adCache);
			ImageButton btn = (ImageButton) view
					.findViewById(ViewIdResolver.backButtonId(this.context));
			btn.setOnClickListener(new BackClickListener(this));
		}
	}

	@Override
	public void onDestroy() {
		adCache = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {

		super.onPause();
	}
}
