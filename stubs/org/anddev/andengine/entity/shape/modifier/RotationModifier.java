// Stand-in for AndEngine's RotationModifier (degrees).
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public class RotationModifier extends BaseShapeModifier {
	public RotationModifier(float duration, float fromRotation, float toRotation) {
		super(duration, fromRotation, toRotation);
	}

	protected void apply(Shape shape, float percent) {
		shape.setRotation(value(percent));
	}
}
