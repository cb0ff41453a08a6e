/*
 * Keeps the ad client's settings in mutable static fields that other classes read directly. It
 * also formats download sizes for the ad views.
 */
package com.solsalio.core;

/**
 * Settings of the ad exchange client: its log tag, the ad server's base address (set with the
 * system property quatavia.server) and how the ad views look.
 */
public final class LogConfig {
	public static String tag = "exchange";
	/**
	 * A one-element array whose element 0 can be replaced in place, as GameHarness does.
	 * AdFetchTask.post reads it again before every path it posts to.
	 */
	public static String[] baseUrl = { System.getProperty("quatavia.server", "http://127.0.0.1:8080/") };
	public static int[] defaultDrawableIds = null;
	public static boolean chineseOnly = false;
	public static boolean showSize = true;
	public static boolean fillButtonWidth = false;
	public static boolean showOverlay = false;
	public static boolean fullScreen = true;
	public static int portraitPageCount = 4;
	public static int landscapePageCount = 3;
	public static int landscapeItemCount = 4;
	public static int buttonHeight = 40;

	/** A size in bytes as whole kilobytes below 1 MB ("12K"), else megabytes with one decimal ("1.5M"). */
	public static String formatSize(long size) {
		// Integer division below 1 MB gives 12800 bytes as 12800/1024 = 12, so "12K". At 1 MB and
		// above, 1572864 bytes gives 1.5, so "1.5M".
		return size < 1048576 ? size / 1024 + "K" : String.format("%.1fM", size / 1048576f);
	}
}
