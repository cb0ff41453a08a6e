// Stand-in for AndEngine's Shape: position, size, scale, rotation, alpha, visibility and modifiers; draws nothing.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * The position is the top-left corner in scene pixels. Scale and rotation turn about the centre.
 * A shape registered with a scene is a touch area whether or not it is visible.
 */
public abstract class Shape implements IEntity {
	private final float width;
	private final float height;
	private final ArrayList<IModifier> modifiers = new ArrayList<IModifier>();
	private float x;
	private float y;
	/**
	 * One factor for both axes about the fixed centre, whereas AndEngine's Shape also has separate
	 * x and y scales and a movable scale centre.
	 */
	private float scale = 1;
	/**
	 * Turns about the fixed centre here, whereas AndEngine's Shape lets setRotationCenter move it.
	 */
	private float rotation;
	private float alpha = 1;
	private boolean visible = true;

	protected Shape(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getWidthScaled() {
		return width * scale;
	}

	public float getHeightScaled() {
		return height * scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/** Degrees, clockwise on screen. */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Nothing is drawn, so blending has no effect. */
	public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
	}

	/** Nothing is drawn, so the shape stands for its own vertex buffer. */
	public Object getVertexBuffer() {
		return this;
	}

	/** The modifier starts on the next update, alongside those already running. */
	public void addShapeModifier(IShapeModifier modifier) {
		modifiers.add(modifier);
	}

	/** Drops all modifiers without calling their listeners. */
	public void clearShapeModifiers() {
		modifiers.clear();
	}

	/** Called for a touch inside the shape; returns true to consume it. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	/** Undoes the position, and the rotation and scale about the centre. */
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		double radians = Math.toRadians(rotation);
		float dx = sceneX - x - width / 2;
		float dy = sceneY - y - height / 2;
		float localX = (float) (Math.cos(radians) * dx + Math.sin(radians) * dy) / scale;
		float localY = (float) (-Math.sin(radians) * dx + Math.cos(radians) * dy) / scale;
		return new float[] { localX + width / 2, localY + height / 2 };
	}

	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	/** Advances the modifiers; a finished one is removed once its listener has run. */
	public void onUpdate(float secondsElapsed) {
		for (IModifier modifier : new ArrayList<IModifier>(modifiers)) {
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished())
					modifiers.remove(modifier);
			}
		}
	}
}
