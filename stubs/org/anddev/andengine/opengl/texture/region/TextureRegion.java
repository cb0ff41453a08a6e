// Stand-in for AndEngine's TextureRegion: one whole image.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion extends BaseTextureRegion {
	TextureRegion(int width, int height) {
		super(width, height);
	}
}
