// Stand-in for AndEngine's SequenceShapeModifier: runs its children one after another, then calls its listener once.
package org.anddev.andengine.entity.shape.modifier;

public class SequenceShapeModifier implements IShapeModifier {
	private final IShapeModifierListener listener;
	private final IShapeModifier[] children;
	private int current;
	private boolean finished;

	public SequenceShapeModifier(IShapeModifierListener listener, IShapeModifier... children) {
		this.listener = listener;
		this.children = children;
	}

	/** Time left over when a child finishes goes to the next one. */
	public float onUpdate(float secondsElapsed, Object item) {
		float used = 0;
		while (current < children.length && used < secondsElapsed) {
			used += children[current].onUpdate(secondsElapsed - used, item);
			if (!children[current].isFinished())
				break;
			current++;
		}
		if (current == children.length && !finished) {
			finished = true;
			listener.onModifierFinished(this, item);
		}
		return used;
	}

	public boolean isFinished() {
		return finished;
	}

	public SequenceShapeModifier clone() {
		IShapeModifier[] copies = new IShapeModifier[children.length];
		for (int i = 0; i < children.length; i++)
			copies[i] = (IShapeModifier) children[i].clone();
		return new SequenceShapeModifier(listener, copies);
	}
}
