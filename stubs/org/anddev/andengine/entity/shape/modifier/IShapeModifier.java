// Stand-in for AndEngine's IShapeModifier: a modifier whose item is a Shape.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.util.modifier.IModifier;

public interface IShapeModifier extends IModifier {
	/** Told the modifier and the shape it ran on. */
	interface IShapeModifierListener extends IModifier.IModifierListener {
	}
}
