// Stand-in for AndEngine's BaseTextureRegion: the pixel size of an image placed on a texture.
package org.anddev.andengine.opengl.texture.region;

public abstract class BaseTextureRegion {
	private final int width;
	private final int height;

	protected BaseTextureRegion(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
