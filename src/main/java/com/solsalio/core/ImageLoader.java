/*
 * Fetches an image over the network with URL.openStream and decodes it into a Drawable, returning
 * null on any failure.
 */
package com.solsalio.core;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

/** Loads the ads' images from the ad server. */
public final class ImageLoader {

	/** Returns the image at url, or null when it can't be had. */
	public static Drawable loadDrawable(String url) {
		try {
			// A blocking network read, so it must run off the UI thread.
			InputStream in = new URL(url).openStream();
			try {
				// A decode failure gives null from createFromStream; the stream is closed either
				// way, and an error in close also ends in the outer catch and null.
				return Drawable.createFromStream(in, url);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
