// Stand-in for AndEngine's TextureRegionFactory: reads each image's pixel size from the app's assets.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public final class TextureRegionFactory {
	public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath, int texturePositionX, int texturePositionY) {
		BitmapFactory.Options size = readSize(texture, context, assetPath, texturePositionX, texturePositionY);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context, String assetPath, int texturePositionX, int texturePositionY, int tileColumns, int tileRows) {
		BitmapFactory.Options size = readSize(texture, context, assetPath, texturePositionX, texturePositionY);
		return new TiledTextureRegion(size.outWidth, size.outHeight, tileColumns, tileRows);
	}

	/** Throws IllegalArgumentException when the asset is missing or does not fit the texture at the given place. */
	private static BitmapFactory.Options readSize(Texture texture, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// AndEngine instead logs a missing asset and gives a region of size zero.
			throw new IllegalArgumentException("Missing asset " + assetPath, e);
		}
		// Negative positions pass here, while AndEngine's texture rejects them with
		// IllegalArgumentException.
		if (x + options.outWidth > texture.getWidth() || y + options.outHeight > texture.getHeight())
			throw new IllegalArgumentException(assetPath + " (" + options.outWidth + "x" + options.outHeight
					+ ") does not fit its " + texture.getWidth() + "x" + texture.getHeight() + " texture");
		return options;
	}
}
