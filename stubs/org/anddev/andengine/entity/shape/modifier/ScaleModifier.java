// Stand-in for AndEngine's ScaleModifier: scales both ways alike, about the centre.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public class ScaleModifier extends BaseShapeModifier {
	public ScaleModifier(float duration, float fromScale, float toScale) {
		super(duration, fromScale, toScale);
	}

	protected void apply(Shape shape, float percent) {
		shape.setScale(value(percent));
	}
}
