/*
 * A sprite for the pass panel that splits its area into three touch zones, tested in local
 * coordinates. The first zone, on press, plays the tap sound, shows the backdrop, hides the
 * overlay and opens the level dialog. The second, on press, hides the overlay and reloads
 * hud.level. The third plays the sound on press and loads hud.level + 1 on release. Every touch is
 * consumed.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameUtils;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class PassButton extends Sprite {
	private LevelOverlay hud;

	PassButton(LevelOverlay hud, TextureRegion textureRegion) {
		super(-500, -500, textureRegion);
		this.hud = hud;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// The zones are tested in order, and only the first match acts.
		if (GameUtils.pointInRect(pTouchAreaLocalX, pTouchAreaLocalY, 8, 146, 78, 214)) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				hud.activity.playTapSound();
				hud.activity.showBackdrop();
				hud.hidePass();
				hud.activity.showLevelDialog();

				break;
			}
		} else if (GameUtils.pointInRect(pTouchAreaLocalX, pTouchAreaLocalY, 105, 145,
				167, 200)) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:

				// Here the overlay is hidden before the sound plays, the reverse of the first
				// zone's order.
				hud.hidePass();
				hud.activity.playTapSound();
				hud.activity.showLevel(hud.level);
				break;
			}
		} else if (GameUtils.pointInRect(pTouchAreaLocalX, pTouchAreaLocalY, 206, 144,
				363, 202)) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				hud.activity.playTapSound();
				break;
			// The next level loads on release, not on press.
			case TouchEvent.ACTION_UP:
				hud.hidePass();
				hud.activity.showLevel(hud.level + 1);
				break;
			}
		}

		// Returns true even when no zone matched, so touches on the rest of the sprite are
		// consumed too.
		return true;
	}
}
