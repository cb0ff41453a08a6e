// Stand-in for AndEngine's Sound: nothing is heard, but each play is counted.
package org.anddev.andengine.audio.sound;

public class Sound {
	private int playCount;

	Sound() {
	}

	/** Plays the sound once. */
	public void play() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}
}
