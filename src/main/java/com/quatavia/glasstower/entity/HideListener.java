/*
 * Hides one sprite when the modifier it listens to finishes. PieceEffects passes it to each
 * fragment's move-and-spin modifier, so the piece vanishes after its one-second flight and stays
 * available for the next spawn.
 */
package com.quatavia.glasstower.entity;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;

final class HideListener implements IShapeModifierListener {

	private Sprite sprite;

	private PieceEffects effects;

	HideListener(PieceEffects effects, Sprite sprite) {
		this.effects = effects;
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
		this.sprite.setVisible(false);
	}
}
