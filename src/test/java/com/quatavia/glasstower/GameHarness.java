package com.quatavia.glasstower;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quatavia.core.config.Constants;
import com.quatavia.glasstower.view.MainActivity;
import com.solsalio.core.LogConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.time.Duration;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * Runs MainActivity under Robolectric with the app's servers pointed at the stand-in server:
 * advances the engine's time, touches the engine's view at points of the 320x480 camera, and
 * reads the current scene. Call stop() when done.
 */
public final class GameHarness {
	public final StandInServer server = new StandInServer(new File("stubs/server/data"));
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final View view;

	public GameHarness() throws IOException {
		this(false);
	}

	/** The publisher's update check runs only where asked: one left running shows its dialog in a later test. */
	public GameHarness(boolean updateCheck) throws IOException {
		// Both are set before the activity is built, so its setup already sees them.
		Constants.autoUpdate = updateCheck;
		Constants.serverUrl = LogConfig.baseUrl[0] = server.start();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The engine's view is the first child of the content frame.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Runs the main looper frame by frame for at least the given seconds of engine time. */
	public void advance(float seconds) {
		// Steps in whole frames: 0.001 s still runs one frame, and 3.1 s runs ceil(3100 /
		// FRAME_MILLIS) frames.
		for (long ms = 0; ms < seconds * 1000; ms += BaseGameActivity.FRAME_MILLIS)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseGameActivity.FRAME_MILLIS));
	}

	/**
	 * Sends a MotionEvent action (ACTION_DOWN, ACTION_MOVE, ACTION_UP) at camera point x,y to the
	 * engine's view. The engine hands it to the scene on its next frame.
	 */
	public void touch(int action, float x, float y) {
		Camera camera = activity.getEngine().getCamera();
		// Scales by view size over camera size: on a 640x960 view, camera point (160,240) becomes
		// pixel (320,480).
		touch(view, action, x * view.getWidth() / camera.getWidth(), y * view.getHeight() / camera.getHeight());
	}

	/** Sends a MotionEvent action at x,y of view's own coordinates to view. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event is recycled after dispatch, so the view must not keep a reference to it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A press and a release at x,y, and the frame that handles them. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.001f);
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/** The value of a field that a test can't reach otherwise, e.g. a private one, declared in owner's class or above. */
	public static Object field(Object owner, String name) throws ReflectiveOperationException {
		Class<?> type = owner.getClass();
		// Stops at the first class that declares the name, so a subclass field hides a parent's
		// field of the same name. If no class declares it, the walk reaches Object and
		// getDeclaredField throws NoSuchFieldException.
		while (type.getSuperclass() != null && Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name)))
			type = type.getSuperclass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public void stop() {
		server.stop();
	}
}
