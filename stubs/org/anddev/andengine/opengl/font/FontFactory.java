// Stand-in for AndEngine's FontFactory: loads the typeface from the app's assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public final class FontFactory {
	private static String assetBasePath = "";

	/** Prefixed to the asset names given to createFromAsset; ends with "/" or is empty. */
	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	/** A missing asset throws RuntimeException, as Typeface.createFromAsset does. */
	public static Font createFromAsset(Texture texture, Context context, String assetPath, float size, boolean antiAlias, int color) {
		// The texture, antiAlias and color are ignored here, while AndEngine renders the glyphs
		// into that texture in that colour.
		return new Font(Typeface.createFromAsset(context.getAssets(), assetBasePath + assetPath), size);
	}
}
