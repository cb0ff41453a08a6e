/*
 * All four arguments are ignored.
 */
package net.youmi.android;

/**
 * Stand-in for the Youmi ad SDK's AdManager, which can't be had. No ad server can be reached, so
 * there is nothing to set up.
 */
public final class AdManager {
	public static void init(String appId, String appSecret, int intervalSeconds, boolean testMode) {
	}
}
