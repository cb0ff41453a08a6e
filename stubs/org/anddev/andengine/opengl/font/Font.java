// Stand-in for AndEngine's Font: the typeface and size that text would be drawn with.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface typeface;
	private final float size;

	Font(Typeface typeface, float size) {
		this.typeface = typeface;
		this.size = size;
	}
}
