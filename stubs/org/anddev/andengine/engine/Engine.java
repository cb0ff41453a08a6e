// Stand-in for AndEngine's Engine: runs queued tasks and touches, then updates the current scene; draws nothing.
package org.anddev.andengine.engine;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions options;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final ArrayList<Runnable> tasks = new ArrayList<Runnable>();
	private final ArrayList<TouchEvent> touches = new ArrayList<TouchEvent>();
	private Scene scene;

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public Camera getCamera() {
		return options.getCamera();
	}

	/** Only this scene is updated and given touches; the scene shown before keeps its state. */
	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	/**
	 * Always created here, whereas AndEngine's Engine throws IllegalStateException unless the
	 * options asked for sound, and likewise for music.
	 */
	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	/** The task runs at the start of the next update. */
	public void runOnUpdateThread(Runnable task) {
		tasks.add(task);
	}

	/** Queues the touch for the next update, or hands it to the scene now if touches don't wait for it. */
	public void onTouch(TouchEvent event) {
		if (options.getTouchOptions().isRunOnUpdateThread())
			touches.add(event);
		else if (scene != null)
			scene.onSceneTouchEvent(event);
	}

	/** One frame: queued tasks, then queued touches, then the current scene. */
	public void onUpdate(float seconds) {
		// No update thread calls this here, unlike AndEngine's engine loop, so a frame happens
		// only when the caller invokes it.
		ArrayList<Runnable> dueTasks = new ArrayList<Runnable>(tasks);
		tasks.clear();
		for (Runnable task : dueTasks)
			task.run();
		ArrayList<TouchEvent> dueTouches = new ArrayList<TouchEvent>(touches);
		touches.clear();
		for (TouchEvent touch : dueTouches)
			if (scene != null)
				scene.onSceneTouchEvent(touch);
		if (scene != null)
			scene.onUpdate(seconds);
	}
}
