/*
 * Opens ListCurtainActivity for an AdHolder. It first puts the holder's AdDataManager into the
 * activity's static adCache, so the new screen uses that manager instead of creating a fresh one.
 */
package com.solsalio.View;

import android.content.Intent;
import android.view.View;

/** 弹出列表 按钮点击监听 */
final class OpenListClickListener implements View.OnClickListener {

	private AdHolder adHolder;

	OpenListClickListener(AdHolder adHolder) {
		this.adHolder = adHolder;
	}

	public void onClick(View v) {
		ListCurtainActivity.adCache = this.adHolder.adData;
		Intent intent = new Intent(this.adHolder.context, ListCurtainActivity.class);
		this.adHolder.context.startActivity(intent);

	}
}
