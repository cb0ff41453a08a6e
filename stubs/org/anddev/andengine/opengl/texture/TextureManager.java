// Stand-in for AndEngine's TextureManager: keeps the textures it was given.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	public void loadTexture(Texture texture) {
		// A texture given twice is kept twice here, while AndEngine's manager loads each texture
		// only once.
		textures.add(texture);
	}
}
