/*
 * Holds the static download queue and two volatile flags shared between the more-games window and
 * the download threads. It also gives short helpers for a toast and for the install dialog of a
 * finished download.
 */
package com.quatavia.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.quatavia.core.bean.GameItem;
import com.quatavia.download.DownloadController;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

/**
 * The games waiting for download, in order, and what the downloads show. Used on the UI thread,
 * except the two flags which download threads write.
 */
public final class DownloadQueue {
	/**
	 * Kept in click order: MoreGameView appends each newly clicked game here and then calls
	 * DownloadController.startNextDownload.
	 */
	public static final Queue<GameItem> queue = new LinkedList<GameItem>();
	public static volatile boolean paused;
	/** Status code of the last download's first reply. */
	public static volatile int responseCode;

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** Asks whether to install the downloaded file. */
	public static void showInstallDialog(Activity activity, File file) {
		// A fresh controller is made on each call only to build the dialog for this file.
		new DownloadController(activity).buildInstallDialog(file).show();
	}
}
