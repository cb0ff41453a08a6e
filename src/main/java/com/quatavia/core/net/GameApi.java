/*
 * Fetches the newest version info for a game by posting its id and parsing the JSON reply into an
 * UpdateInfo. Every failure is caught here, so callers always get an object whose versionCode
 * stays 0 when anything went wrong.
 */
package com.quatavia.core.net;

import com.quatavia.core.bean.UpdateInfo;
import com.quatavia.core.config.Constants;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Game data from the publisher's server.
 */
public final class GameApi {
	/**
	 * POSTs gameId to GameInfo/getGameInfo, which answers {"gameInfo":{"versionCode":..,
	 * "updatePolicy":..,"url":..}}; a url relative to the server is made absolute. Never null: on
	 * any failure the info has versionCode 0, which means no update.
	 */
	public static UpdateInfo fetchGameInfo(String gameId) throws JSONException {
		UpdateInfo info = new UpdateInfo();
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("gameId", gameId));
			String json = HttpUtil.postForm(HttpUtil.buildUrl("GameInfo", "getGameInfo"), pairs);
			JSONObject game = new JSONObject(json).getJSONObject("gameInfo");
			info.url = new URL(new URL(Constants.serverUrl), game.getString("url")).toString();
			// optInt gives 0 when the key is missing, which is the install-asking policy.
			info.updatePolicy = game.optInt("updatePolicy");
			// Read last: if url or versionCode is missing, versionCode stays 0 and means no
			// update, even when url or policy was already set.
			info.versionCode = game.getInt("versionCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
}
