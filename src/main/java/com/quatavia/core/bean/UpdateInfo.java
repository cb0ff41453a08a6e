/*
 * Result of GameApi.fetchGameInfo; a new instance keeps all defaults, so a failed fetch reads as
 * no update.
 */
package com.quatavia.core.bean;

/**
 * The server's newest version of this game. versionCode 0 means no update.
 */
public class UpdateInfo {
	public int versionCode;
	/** 0 asks to install when downloaded; any other value downloads silently. */
	public int updatePolicy;
	/** Address of the apk. */
	public String url;
}
