// Stand-in for AndEngine's Camera: the rectangle of scene space that is stretched over the view.
package org.anddev.andengine.engine.camera;

public class Camera {
	/**
	 * These fields are final, so this camera never moves, whereas AndEngine's camera can be
	 * re-centred.
	 */
	private final float minX;
	private final float minY;
	private final float width;
	private final float height;

	public Camera(float x, float y, float width, float height) {
		this.minX = x;
		this.minY = y;
		this.width = width;
		this.height = height;
	}

	public float getMinX() {
		return minX;
	}

	public float getMinY() {
		return minY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
