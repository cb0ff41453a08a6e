// Stand-in for AndEngine's ChangeableText: keeps its text; nothing is drawn, so it has no size.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Shape {
	private String text;

	public ChangeableText(float x, float y, Font font, String text, int maxLength) {
		// The font and maxLength are ignored here, while AndEngine draws with the font and sizes
		// its buffers by maxLength.
		super(x, y, 0, 0);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
