// Stand-in for AndEngine's ParallelShapeModifier: shape modifiers run together, with no listener.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.util.modifier.ParallelModifier;

public class ParallelShapeModifier extends ParallelModifier implements IShapeModifier {
	public ParallelShapeModifier(IShapeModifier... children) {
		super(null, children);
	}
}
