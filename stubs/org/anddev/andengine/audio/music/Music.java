// Stand-in for AndEngine's Music: nothing is heard, but the playing and looping state follow the calls.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean playing;
	private boolean looping;

	Music() {
	}

	/** Starts playback, or resumes it after pause(). */
	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
