/*
 * Modifier listener that hides the floating score sprite once its animation ends.
 * PhysicsBrick.breakBrick attaches it to the score sequence, so the sprite vanishes after rising.
 */
package com.quatavia.glasstower.entity;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * 得分提示动画结束后隐藏
 * 
 */
final class BrickHideListener implements IShapeModifierListener {

	private Sprite sprite;

	private PhysicsBrick brick;

	BrickHideListener(PhysicsBrick brick, Sprite sprite) {
		this.brick = brick;
		this.sprite = sprite;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.anddev.andengine.entity.shape.modifier.IShapeModifier$IShapeModifierListener
	 * #onModifierFinished(org.anddev.andengine.util.modifier.IModifier,
	 * java.lang.Object)
	 */
	@Override
	public void onModifierFinished(IModifier arg0, Object arg1) {
		// Only hides; the sprite is not detached from its layer.
		this.sprite.setVisible(false);
	}
}
