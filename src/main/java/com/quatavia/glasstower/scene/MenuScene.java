/*
 * Builds the main menu as a two-layer scene with a full background image and a translucent
 * highlight sprite parked at (-100, -100). Constructing it also stores the activity in the static
 * GameConfig.activity. Touches go to MainMenuTouchListener, which receives this scene. showLucency
 * moves the highlight and fades it in, and showShareDialog opens a ShareManager dialog on the
 * activity.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;
import com.quatavia.share.ShareManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;

public final class MenuScene extends Scene {

	private TextureLoader resources;

	MainActivity activity;

	Sprite lucencySprite;

	public MenuScene(final TextureLoader res, final MainActivity act) {
		super(2);
		this.resources = res;
		this.activity = act;

		// Static side effect: whichever MenuScene was built last decides the activity held in
		// GameConfig.
		GameConfig.activity = act;
		Sprite sprite = new Sprite(0, 0, TextureLoader.getRegion("menu01"));
		SpriteBackground background = new SpriteBackground(sprite);
		lucencySprite = new Sprite(-100, -100, TextureLoader.getRegion("lucency"));
		// Layer 1 is the upper of the two layers, above layer 0.
		getLayer(1).addEntity(lucencySprite);

		setBackground(background);

		setOnSceneTouchListener(new MainMenuTouchListener(this));

	}

	// Centres the translucent highlight on the given point and fades it in.
	void showLucency(final float x, final float y) {
		float left = x - lucencySprite.getWidth() / 2;
		float top = y - lucencySprite.getHeight() / 2;
		if (!lucencySprite.isVisible()) {
			lucencySprite.setVisible(true);
		}
		lucencySprite.setPosition(left, top);
		// A single fade wrapped in a parallel modifier takes alpha from 0 to 0.5 over half a
		// second, so the highlight ends half transparent.
		lucencySprite.addShapeModifier(new ParallelShapeModifier(
				new AlphaModifier(0.5f, 0, 0.5f)));
	}

	public final void showShareDialog() {
		// A new ShareManager is created on each call, and the dialog is shown against the stored
		// activity.
		ShareManager shareManager = new ShareManager();
		shareManager.showDialog(activity);
	}
}
