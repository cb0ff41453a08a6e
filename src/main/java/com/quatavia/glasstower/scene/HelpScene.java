/*
 * Two package-private helpers take one of the scene's hidden sprites, make it visible, centre it
 * on a point and start a fade on it. The scene's single layer holds both sprites, and the
 * background is a fixed full image. touchLocked is a flag that this class only ever sets to false,
 * in the constructor and in unlockTouch.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Single-layer help screen. The motion hint and halo are created hidden, and touches go to
 * PauseMenuTouchListener.
 */
public final class HelpScene extends Scene {

	Sprite motionHint;
	Sprite haloSprite;

	MainActivity activity;

	private TextureLoader resources;

	/**
	 * Package-private, so other classes in this package can read it directly; no line here sets it
	 * to true.
	 */
	boolean touchLocked = false;

	SpriteBackground background = null;
	private SpriteBackground spareBackground = null;

	public HelpScene(final TextureLoader myResources,
			final MainActivity pActivity) {
		// One layer only, so getTopLayer() returns the layer that both sprites are added to.
		super(1);

		activity = pActivity;
		resources = myResources;
		touchLocked = false;

		Sprite sprite = new Sprite(0, 0, TextureLoader.getRegion("help_page1"));
		background = new SpriteBackground(sprite);
		this.setBackground(background);

		motionHint = new Sprite(10, 10, TextureLoader.getRegion("motion"));
		this.getTopLayer().addEntity(motionHint);
		// The sprite stays in the layer's entity list while hidden; the helpers only toggle
		// visibility and never add it again.
		motionHint.setVisible(false);

		haloSprite = new Sprite(10, 10, TextureLoader.getRegion("blue_halo"));
		this.getTopLayer().addEntity(haloSprite);
		haloSprite.setVisible(false);

		setOnSceneTouchListener(new PauseMenuTouchListener(this));

	}

	// Centres the motion hint on the given point and fades it out and in.
	void showMotion(final float x, final float y) {
		// Centring subtracts half the size, e.g. a 40-pixel-wide hint at x = 100 gets left = 80.
		float left = x - motionHint.getWidth() / 2;
		float top = y - motionHint.getHeight() / 2;
		if (!motionHint.isVisible()) {
			motionHint.setVisible(true);
		}
		motionHint.setPosition(left, top);
		// The two fades run together: one takes alpha from 1 to 0 over one second, the other from
		// 0 to 1 over half a second. Each call adds another modifier without removing earlier
		// ones.
		motionHint.addShapeModifier(new ParallelShapeModifier(
				new AlphaModifier(1, 1, 0), new AlphaModifier(0.5f, 0, 1)));
	}

	// Places the halo around (-100, -100) and fades it out and in.
	void showHalo() {
		// The centre point is fixed at (-100, -100), so a 40-pixel halo gets left = -120; the
		// helper's arguments do not move it.
		float left = -100 - haloSprite.getWidth() / 2;
		float top = -100 - haloSprite.getHeight() / 2;
		if (!haloSprite.isVisible()) {
			haloSprite.setVisible(true);
		}
		haloSprite.setPosition(left, top);
		haloSprite.addShapeModifier(new ParallelShapeModifier(
				new AlphaModifier(1, 1, 0), new AlphaModifier(0.5f, 0, 1)));
	}

	public final void unlockTouch() {
		touchLocked = false;
	}

}
