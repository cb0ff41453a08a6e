// Stand-in for AndEngine's single-value shape modifiers: moves a value linearly from one number to another.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public abstract class BaseShapeModifier implements IShapeModifier, Cloneable {
	private final float duration;
	private final float from;
	private final float to;
	private float elapsed;

	protected BaseShapeModifier(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	/** Sets the shape's value for the given share (0 to 1) of the duration. */
	protected abstract void apply(Shape shape, float percent);

	protected static float between(float from, float to, float percent) {
		return from + (to - from) * percent;
	}

	protected final float value(float percent) {
		return between(from, to, percent);
	}

	public float onUpdate(float secondsElapsed, Object item) {
		float before = elapsed;
		elapsed = Math.min(elapsed + secondsElapsed, duration);
		apply((Shape) item, duration == 0 ? 1 : elapsed / duration);
		return elapsed - before;
	}

	public boolean isFinished() {
		return elapsed >= duration;
	}

	public BaseShapeModifier clone() {
		try {
			BaseShapeModifier copy = (BaseShapeModifier) super.clone();
			copy.elapsed = 0;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
