// Stand-in for AndEngine's ParallelShapeModifier: shape modifiers run together, then the listener, if any, is called once.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.util.modifier.ParallelModifier;

public class ParallelShapeModifier extends ParallelModifier implements IShapeModifier {
	public ParallelShapeModifier(IShapeModifier... children) {
		super(null, children);
	}

	public ParallelShapeModifier(IShapeModifierListener listener, IShapeModifier... children) {
		super(listener, children);
	}
}
