// Stand-in for AndEngine's MoveModifier: moves the top-left corner; note both x values come first.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public class MoveModifier extends BaseShapeModifier {
	private final float fromY;
	private final float toY;

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration, fromX, toX);
		this.fromY = fromY;
		this.toY = toY;
	}

	protected void apply(Shape shape, float percent) {
		shape.setPosition(value(percent), between(fromY, toY, percent));
	}
}
