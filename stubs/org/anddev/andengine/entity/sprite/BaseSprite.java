// Stand-in for AndEngine's BaseSprite: a shape sized by a texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;

public abstract class BaseSprite extends Shape {
	protected BaseSprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
