// Stand-in for AndEngine's TimerHandler: counts the update time of its scene and calls back when it is up.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean fired;

	/** Calls back once, after the given seconds. */
	public TimerHandler(float seconds, ITimerCallback callback) {
		this(seconds, false, callback);
	}

	/** With autoReset the callback repeats every given seconds. */
	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void onUpdate(float secondsElapsed) {
		if (fired)
			return;
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			elapsed -= seconds;
			fired = !autoReset;
			callback.onTimePassed(this);
		}
	}

	public void reset() {
		elapsed = 0;
		fired = false;
	}
}
