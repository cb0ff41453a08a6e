// Stand-in for AndEngine's SoundFactory: checks that the asset can be opened and returns a silent Sound.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	/** Throws IOException when the asset can't be opened, e.g. when it is missing. */
	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
		// soundManager is ignored here, whereas AndEngine's factory loads the sound into its
		// SoundPool.
		context.getAssets().open(assetPath).close();
		return new Sound();
	}
}
