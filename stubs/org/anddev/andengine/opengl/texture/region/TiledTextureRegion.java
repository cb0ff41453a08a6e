// Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; not a TextureRegion.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends BaseTextureRegion {
	private final int tileColumns;
	private final int tileRows;

	TiledTextureRegion(int width, int height, int tileColumns, int tileRows) {
		super(width, height);
		this.tileColumns = tileColumns;
		this.tileRows = tileRows;
	}

	public int getTileWidth() {
		return getWidth() / tileColumns;
	}

	public int getTileHeight() {
		return getHeight() / tileRows;
	}
}
