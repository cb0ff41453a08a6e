// Stand-in for AndEngine's ParallelModifier: runs its children together, then calls its listener once.
package org.anddev.andengine.util.modifier;

public class ParallelModifier implements IModifier, Cloneable {
	private final IModifierListener listener;
	private IModifier[] children;
	private boolean finished;

	/** The listener may be null. Children later in the list win where they change the same value. */
	public ParallelModifier(IModifierListener listener, IModifier... children) {
		this.listener = listener;
		this.children = children;
	}

	public float onUpdate(float secondsElapsed, Object item) {
		float used = 0;
		boolean done = true;
		for (IModifier child : children) {
			if (!child.isFinished())
				used = Math.max(used, child.onUpdate(secondsElapsed, item));
			done &= child.isFinished();
		}
		if (done && !finished) {
			finished = true;
			if (listener != null)
				listener.onModifierFinished(this, item);
		}
		return used;
	}

	/** True once the longest child has finished. */
	public boolean isFinished() {
		return finished;
	}

	public ParallelModifier clone() {
		try {
			ParallelModifier copy = (ParallelModifier) super.clone();
			copy.children = new IModifier[children.length];
			for (int i = 0; i < children.length; i++)
				copy.children[i] = children[i].clone();
			copy.finished = false;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
