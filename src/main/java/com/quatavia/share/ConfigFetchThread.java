/*
 * Fetches the game's share text in the background and copies it onto Constants.userProfile, where
 * the email and SMS share actions read it later. It posts the gameId as a form to the
 * ConfigInfo/getGameConfigInfo endpoint, parses the "configs" object and stores four strings. A
 * failed request or a JSONException is only printed and leaves the profile as it was.
 */
package com.quatavia.share;

import java.util.ArrayList;
import java.util.List;

import com.quatavia.core.net.HttpUtil;
import com.quatavia.core.config.Constants;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

final class ConfigFetchThread extends Thread {

	private ShowDialogTask task;

	ConfigFetchThread(ShowDialogTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			String json = null;
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("gameId", Constants.gameId));
			try {
				json = HttpUtil.postForm(HttpUtil.buildUrl("ConfigInfo", "getGameConfigInfo"), pairs);
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}
			// Network errors are swallowed above and turn json to null, so this check is what
			// keeps the profile unchanged when the fetch fails.
			if (json != null) {
				JSONObject root = new JSONObject(json);
				JSONObject configs = root.getJSONObject("configs");
				if (configs != null) {
					// optString returns an empty string for an absent key, so a missing field is
					// stored as "" rather than null.
					String emailSubject = configs.optString("emailSubject");
					String emailBody = configs.optString("emailBoby");
					String smsSubject = configs.optString("smsSubject");
					String smsBody = configs.optString("smsBody");

					Constants.userProfile.setEmailSubject(emailSubject);
					Constants.userProfile.setEmailBody(emailBody);
					Constants.userProfile.setSmsSubject(smsSubject);
					Constants.userProfile.setSmsBody(smsBody);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
