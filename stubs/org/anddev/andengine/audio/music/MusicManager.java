// Stand-in for AndEngine's MusicManager: only the engine's handle that MusicFactory is given.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
