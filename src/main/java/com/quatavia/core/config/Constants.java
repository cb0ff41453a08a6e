/*
 * Mutable static settings read across the SDK: the server base, game id, feature flags, banner
 * settings, download folder and the shared share texts. They are plain statics, so a change made
 * at start-up is seen by every later read. The server base comes from the system property
 * quatavia.server when it is set.
 */
package com.quatavia.core.config;

import com.quatavia.core.bean.UserProfile;

import java.io.File;

/**
 * Settings of the publisher SDK. MainActivity may change gameId and the three flags from the
 * Umeng online parameters; the defaults turn every path on.
 */
public final class Constants {
	/** Base address of the publisher's server, ending in "/". */
	public static String serverUrl = System.getProperty("quatavia.server", "http://127.0.0.1:8080/");
	/**
	 * Sent as the gameId form field of the more-games request.
	 */
	public static String gameId = "glasstower";
	/** Suffix of the online parameter keys. */
	public static int versionCode = 1;
	/** Shows the Youmi banner. */
	public static boolean showYoumiAd = true;
	/** Uses the own update check instead of Umeng's. */
	public static boolean autoUpdate = true;
	/** Shows the exchange ad panel. */
	public static boolean showAdPanel = true;
	/** While true the update is never downloaded. */
	public static boolean skipUpdateDownload = false;
	/** Youmi app id, secret, refresh interval in seconds and test mode. */
	public static String appId = "", appSecret = "";
	/**
	 * Refresh interval in seconds, passed on with the app id and test mode.
	 */
	public static int adRefreshSeconds = 30;
	public static boolean youmiTestMode = false;
	/** Where downloads go; FileUtils.hasFile creates it when missing. */
	public static String downloadDir = new File(System.getProperty("java.io.tmpdir"), "quatavia").getPath();
	/** Share texts from the server; null until they arrive. */
	public static final UserProfile userProfile = new UserProfile();
}
