/*
 * Shows a full-screen dialog, loads the game list on a worker thread, then builds the rows on the
 * UI thread. load posts the gameId, resolves icon and download addresses against
 * Constants.serverUrl, reuses the GameItem kept in GAMES for an address already seen, and fetches
 * every icon. fill inflates one row per game, and a row's click goes to onDownloadClick. That
 * method either creates a DownloadController and queues the game through DownloadQueue, or acts on
 * the item's status. Because GAMES is static, a reopened window finds a running download's
 * controller and binds it to the new row's views.
 */
package com.quatavia.core.moregame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavia.core.DownloadQueue;
import com.quatavia.core.bean.GameItem;
import com.quatavia.core.config.Constants;
import com.quatavia.core.net.HttpUtil;
import com.quatavia.download.DownloadController;
import com.quatavia.share.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The "more games" window. The list comes from the server's GameInfo/getMoreGameList,
 * {"games":[{"name":..,"describe":..,"icon":..,"url":..}]}, with addresses relative to the server
 * made absolute. Each row has the game's icon, name and description, and a download control; a
 * game keeps its GameItem, and so its download, when the window is closed and opened again.
 */
public class MoreGameView {
	/** Each game of the list by its download address, kept with its download state while the app runs. */
	private static final Map<String, GameItem> GAMES = new ConcurrentHashMap<String, GameItem>();
	/**
	 * Set by show, then read by load and fill, so show must run before either of them.
	 */
	private Activity activity;
	private Dialog dialog;

	/** Shows the window on the UI thread and loads the list on another thread. */
	public void show(Activity activity) {
		this.activity = activity;
		this.dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
		this.dialog.setContentView(R.layout.quatavia_more_game);
		// Closing only dismisses the dialog; the load thread and any queued or running downloads
		// are left going.
		this.dialog.findViewById(R.id.moregame_list_exit).setOnClickListener(v -> this.dialog.dismiss());
		this.dialog.show();
		// Network work stays off the UI thread; load posts its result back through runOnUiThread.
		new Thread(this::load).start();
	}

	/** Fetches the games and their icons, then fills the rows on the UI thread. */
	private void load() {
		// Parallel lists: icons.get(i) belongs to games.get(i), and it is null when that icon
		// failed to load.
		List<GameItem> games = new ArrayList<GameItem>();
		List<Bitmap> icons = new ArrayList<Bitmap>();
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("gameId", Constants.gameId));
			// A non-200 reply gives null and parsing then throws into the catch below, so the
			// window shows no games.
			String json = HttpUtil.postForm(HttpUtil.buildUrl("GameInfo", "getMoreGameList"), pairs);
			JSONArray list = new JSONObject(json).getJSONArray("games");
			for (int i = 0; i < list.length(); i++) {
				JSONObject game = list.getJSONObject(i);
				// Resolved against the server base: a relative "img/a.png" becomes the base
				// followed by img/a.png, while an absolute address is kept as it is.
				String iconUrl = new URL(new URL(Constants.serverUrl), game.getString("icon")).toString();
				String url = new URL(new URL(Constants.serverUrl), game.getString("url")).toString();
				// The download address is the identity. A game seen before keeps its item,
				// controller and status, and only its texts are refreshed. iconUrl is set only on
				// a new item because a finished download stores the apk's name there.
				GameItem item = GAMES.get(url);
				if (item == null) {
					item = new GameItem();
					item.downloadUrl = url;
					item.iconUrl = iconUrl;
					GAMES.put(url, item);
				}
				item.name = game.optString("name");
				item.describe = game.optString("describe");
				Bitmap icon = null;
				// A failed icon only leaves this row without a picture; the game is still listed.
				try (InputStream in = new URL(iconUrl).openStream()) {
					icon = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
				games.add(item);
				icons.add(icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always posted, even after a failure, so that the empty-list prompt can appear.
		this.activity.runOnUiThread(() -> fill(games, icons));
	}

	/** Adds a row per game; with none, says so. */
	private void fill(List<GameItem> games, List<Bitmap> icons) {
		TextView prompt = this.dialog.findViewById(R.id.share_prompt);
		prompt.setText(R.string.gamelist_no_data);
		// The no-data text is always set, but it is visible only when no game arrived.
		prompt.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
		ViewGroup list = this.dialog.findViewById(R.id.moregame_list);
		for (int i = 0; i < games.size(); i++) {
			GameItem item = games.get(i);
			View row = this.activity.getLayoutInflater()
					.inflate(R.layout.quatavia_more_game_items, list, false);
			((ImageView) row.findViewById(R.id.exit_game_icon)).setImageBitmap(icons.get(i));
			((TextView) row.findViewById(R.id.exit_game_name)).setText(item.name);
			((TextView) row.findViewById(R.id.exit_game_shortdescribe)).setText(item.describe);
			ImageView down = row.findViewById(R.id.share_down);
			TextView status = row.findViewById(R.id.share_downloader);
			if (item.controller != null) {
				// A download queued, running or done since an earlier opening: this row shows it now.
				item.controller.setIcon(down);
				item.controller.setStatusText(status);
			}
			// The item and this row's two views are captured per row, so each click acts on its
			// own game.
			down.setOnClickListener(v -> onDownloadClick(item, down, status));
			list.addView(row);
		}
	}

	/**
	 * Queues an idle game, pauses the running one, takes a waiting one out of the queue, and
	 * offers to install a downloaded one.
	 */
	private void onDownloadClick(GameItem item, ImageView down, TextView status) {
		// First click: a new controller is bound to this row's views and kept on the item, so
		// later clicks and later windows find it; the game is then queued.
		if (item.controller == null) {
			DownloadController controller = new DownloadController(this.activity);
			controller.setItem(item);
			controller.setIcon(down);
			controller.setStatusText(status);
			item.controller = controller;
			status.setText(R.string.share_down_inQueue);
			DownloadQueue.queue.add(item);
			// Called after every enqueue; whether another download is already running is left to
			// DownloadController.
			DownloadController.startNextDownload();
		} else if (item.status == 1) {
			item.controller.pauseDownload();
		} else if (item.status == 5) {
			// After a finished download iconUrl holds the apk's file name, so this is that file in
			// downloadDir.
			DownloadQueue.showInstallDialog(this.activity, new File(Constants.downloadDir, item.iconUrl));
		} else {
			// Any other status with a controller, such as 0 while queued, cancels that download.
			item.controller.cancelDownload();
		}
	}
}
