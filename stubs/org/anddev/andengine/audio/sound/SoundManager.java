// Stand-in for AndEngine's SoundManager: only the engine's handle that SoundFactory is given.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
