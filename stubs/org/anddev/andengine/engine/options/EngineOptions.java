// Stand-in for AndEngine's EngineOptions: keeps the camera and the touch options.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		PORTRAIT
	}

	private final Camera camera;
	private final TouchOptions touchOptions = new TouchOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, FillResolutionPolicy policy, Camera camera) {
		// fullscreen, orientation and policy are ignored here, whereas AndEngine's options keep
		// them for the activity and its view.
		this.camera = camera;
	}

	/** Music is always available here. */
	public EngineOptions setNeedsMusic(boolean needsMusic) {
		return this;
	}

	/** Sound is always available here. */
	public EngineOptions setNeedsSound(boolean needsSound) {
		return this;
	}

	public TouchOptions getTouchOptions() {
		return touchOptions;
	}

	public Camera getCamera() {
		return camera;
	}
}
