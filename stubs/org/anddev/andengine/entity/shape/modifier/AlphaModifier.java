// Stand-in for AndEngine's AlphaModifier.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public class AlphaModifier extends BaseShapeModifier {
	public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha);
	}

	protected void apply(Shape shape, float percent) {
		shape.setAlpha(value(percent));
	}
}
