/*
 * Hides a pair of sprites together when a modifier finishes. PieceEffects attaches it to the bonus
 * icon's move sequence, so the icon and its background vanish at the same moment even though only
 * the icon carries the modifier.
 */
package com.quatavia.glasstower.entity;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;

final class DualHideListener implements IShapeModifierListener {

	private Sprite secondSprite;

	private Sprite firstSprite;

	private PieceEffects owner;

	/**
	 * In PieceEffects' call, first is the bonus icon and second is its background.
	 */
	DualHideListener(PieceEffects owner, Sprite first, Sprite second) {
		this.owner = owner;
		this.firstSprite = first;
		this.secondSprite = second;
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
		this.firstSprite.setVisible(false);
		this.secondSprite.setVisible(false);
	}
}
