/*
 * Builds server method addresses from Constants.serverUrl and sends form POSTs with fixed
 * timeouts, reading the whole reply as UTF-8 text. Callers such as GameApi and MoreGameView then
 * parse that text as JSON.
 */
package com.quatavia.core.net;

import com.quatavia.core.config.Constants;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Requests to the publisher's server.
 */
public final class HttpUtil {
	/**
	 * Address of a server method, e.g. "ConfigInfo", "getGameConfigInfo" gives
	 * base/ConfigInfo/getGameConfigInfo.
	 */
	public static String buildUrl(String service, String method) {
		// Plain concatenation, so serverUrl must end in "/" or the service name joins onto its
		// last segment.
		return Constants.serverUrl + service + "/" + method;
	}

	/** POSTs the pairs as a form and returns the reply's body, or null when the reply is not 200. */
	public static String postForm(String url, List<NameValuePair> pairs) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : pairs) {
			// Each name and value is URL-encoded as UTF-8 and pairs are joined by '&'. For
			// example, gameId with the value "glass tower" gives gameId=glass+tower, and an empty
			// list sends an empty body.
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.getName(), "UTF-8"))
					.append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Limits of 5 s to connect and 10 s per read; a timeout reaches the caller as an
		// IOException.
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(10 * 1000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any other status, such as 204 or 500, gives null rather than an exception, so
			// callers must expect null.
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on every path, including the early null return and thrown errors.
			conn.disconnect();
		}
	}
}
