// Stand-in for AndEngine's IModifier: changes an item over time and can tell a listener when it is done.
package org.anddev.andengine.util.modifier;

public interface IModifier {
	/** Advances by up to the given seconds on item and returns the seconds it used. */
	float onUpdate(float secondsElapsed, Object item);

	boolean isFinished();

	/** A fresh, unstarted copy with the same listener. */
	IModifier clone();

	interface IModifierListener {
		void onModifierFinished(IModifier modifier, Object item);
	}
}
