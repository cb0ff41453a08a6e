// Stand-in for AndEngine's Scene: layers, a background, touch areas, a touch listener and update handlers.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] layers;
	private final ArrayList<Shape> touchAreas = new ArrayList<Shape>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private SpriteBackground background;
	private IOnSceneTouchListener onSceneTouchListener;

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene scene, TouchEvent event);
	}

	public Scene(int layerCount) {
		layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++)
			layers[i] = new Layer();
	}

	public ILayer getLayer(int index) {
		return layers[index];
	}

	public ILayer getTopLayer() {
		return layers[layers.length - 1];
	}

	public ILayer getBottomLayer() {
		return layers[0];
	}

	public void setBackground(SpriteBackground background) {
		this.background = background;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		this.onSceneTouchListener = listener;
	}

	/** A shape may be registered more than once; unregistering removes one registration. */
	public void registerTouchArea(Shape area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(Shape area) {
		touchAreas.remove(area);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/** No child scene is ever set. */
	public void clearChildScene() {
	}

	/**
	 * Offers the touch to the touch areas that contain it, in registration order and in their
	 * local coordinates, until one returns true; otherwise to the scene's touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		for (Shape area : new ArrayList<Shape>(touchAreas)) {
			if (touchAreas.contains(area) && area.contains(event.getX(), event.getY())) {
				float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
				if (area.onAreaTouched(event, local[0], local[1]))
					return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, event);
	}

	/** Runs the update handlers, then updates the layers from bottom to top. */
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers))
			if (updateHandlers.contains(handler))
				handler.onUpdate(secondsElapsed);
		for (Layer layer : layers)
			layer.onUpdate(secondsElapsed);
	}
}
