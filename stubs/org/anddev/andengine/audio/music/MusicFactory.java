// Stand-in for AndEngine's MusicFactory: checks that the asset can be opened and returns a silent Music.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	/** Throws IOException when the asset can't be opened, e.g. when it is missing. */
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		// musicManager is ignored here, whereas AndEngine's factory adds the new Music to it.
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
