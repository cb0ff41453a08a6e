// Stand-in for AndEngine's FontManager: keeps the fonts it was given.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> fonts = new ArrayList<Font>();

	public void loadFont(Font font) {
		fonts.add(font);
	}
}
