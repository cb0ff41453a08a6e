/*
 * Plain holder of one listed game's texts, addresses and download state, shared by the more-games
 * window and the game's DownloadController.
 */
package com.quatavia.core.bean;

import com.quatavia.download.DownloadController;

/**
 * A game of the "more games" list and its download state.
 */
public class GameItem {
	/** 0 idle or queued, 1 downloading, 5 downloaded. */
	public volatile int status;
	/** The controller that queued or downloads this game; null while idle. */
	public DownloadController controller;
	/**
	 * Refreshed from the server list on each load; downloadUrl is also the key of MoreGameView's
	 * game map.
	 */
	public String name, describe, downloadUrl;
	/** The icon's address; holds the apk's file name once the download is done. */
	public String iconUrl;
	public int fileSize;
}
