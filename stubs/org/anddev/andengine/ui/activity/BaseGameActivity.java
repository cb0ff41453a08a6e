// Stand-in for AndEngine's BaseGameActivity: loads the game, runs the engine on the main looper and feeds it touches.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * onCreate builds the engine. The first onResume loads the resources and the scene, sets that
 * scene on the engine and calls onLoadComplete. From then on the engine is updated once a frame
 * while the activity is resumed; each update is given the time since the last one.
 */
public abstract class BaseGameActivity extends Activity {
	/** The time between two engine updates. */
	public static final long FRAME_MILLIS = 16;
	private static final float MAX_FRAME_SECONDS = 0.1f;

	protected Engine mEngine;
	/**
	 * Updates run here on the main thread, the one that also delivers touches and lifecycle calls,
	 * while AndEngine updates on its own update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			handler.postDelayed(this, FRAME_MILLIS);
			long now = SystemClock.uptimeMillis();
			float seconds = Math.min((now - lastFrameMillis) / 1000f, MAX_FRAME_SECONDS);
			lastFrameMillis = now;
			mEngine.onUpdate(seconds);
		}
	};
	private long lastFrameMillis;
	private boolean gameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		setContentView(new EngineView(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!gameLoaded) {
			gameLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		lastFrameMillis = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	/** The task runs at the start of the next engine update. */
	public void runOnUpdateThread(Runnable task) {
		mEngine.runOnUpdateThread(task);
	}

	/** Draws nothing; turns its touches into engine touches, with the camera stretched over the view. */
	private final class EngineView extends View {
		EngineView(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Camera camera = mEngine.getCamera();
			mEngine.onTouch(new TouchEvent(camera.getMinX() + event.getX() * camera.getWidth() / getWidth(),
					camera.getMinY() + event.getY() * camera.getHeight() / getHeight(), event.getAction()));
			return true;
		}
	}
}
