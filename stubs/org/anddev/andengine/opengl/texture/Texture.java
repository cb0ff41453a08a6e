// Stand-in for AndEngine's Texture: only its size, which every region placed on it must fit.
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int width;
	private final int height;

	/**
	 * No size check here, while AndEngine's Texture throws IllegalArgumentException unless both
	 * sides are powers of two.
	 */
	public Texture(int width, int height, TextureOptions options) {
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
