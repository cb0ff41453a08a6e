/*
 * The session, error and update calls are empty here, whereas Umeng's agent sends them to its
 * servers.
 */
package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (MobclickAgent), which can't be had. No Umeng server can be
 * reached: reports go nowhere, no update is offered, and the online parameters are only those
 * kept in the app's "umeng_online_config" preferences.
 */
public final class MobclickAgent {
	public static void onError(Context context) {
	}

	/** The online value of key, or "" where none is set. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", 0).getString(key, "");
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
