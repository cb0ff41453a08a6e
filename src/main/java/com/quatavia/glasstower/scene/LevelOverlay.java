/*
 * Drives the level-complete overlay on a GameScene. The constructor parks the star markers, score
 * texts and "all" icon at (-100, -100), adds them to the scene's top layer or layer 4, and builds
 * the pass scale animation, which reports its end to ModifierFinishListener. showPass marks the
 * game as won and not playing, chooses score and pass images from GameConfig.stars, centres them,
 * scales them in and registers the pass button. When that animation ends, the listener lays out
 * the result panel. PassButton's touch zones call hidePass, which parks everything again and
 * resumes play. State is shared through static GameConfig fields and through package-private
 * fields that the listener and button read.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public final class LevelOverlay {
	GameScene gameScene;
	MainActivity activity;

	/**
	 * Replaced with new sprites on each showPass; the finish listener hides whichever pair is
	 * current.
	 */
	Sprite scoreSprite;
	Sprite passSprite;
	Sprite liveScore1, liveScore2, liveScore3;
	Sprite passButton;
	ChangeableText levelText;

	ChangeableText totalScoreText;
	ChangeableText currentScoreText;
	ChangeableText bestScoreText;
	public Sprite allIcon;
	private SequenceShapeModifier passAnimation;

	/**
	 * Snapshot of GameConfig.level that the finish listener and PassButton use for the level
	 * numbers they show and load.
	 */
	int level;

	public LevelOverlay(GameScene gameScene, MainActivity activity) {
		this.gameScene = gameScene;
		this.activity = activity;
		// level copies GameConfig.level here and again in showPass.
		level = GameConfig.level;

		liveScore1 = new Sprite(-100, -100, TextureLoader.getRegion("live_score1"));
		liveScore2 = new Sprite(-100, -100, TextureLoader.getRegion("live_score2"));
		liveScore3 = new Sprite(-100, -100, TextureLoader.getRegion("live_score3"));
		this.gameScene.getTopLayer().addEntity(liveScore1);
		this.gameScene.getTopLayer().addEntity(liveScore2);
		this.gameScene.getTopLayer().addEntity(liveScore3);
		// The button starts at (-500, -500) and only receives touches once showPass registers it
		// as a touch area.
		passButton = new PassButton(this, TextureLoader.getRegion("passButton"));
		this.gameScene.getLayer(4).addEntity(passButton);

		levelText = new ChangeableText(-100, -100, MainActivity.font,
				"\u5173\u5361:  ", "\u5173\u5361:  XXXXX".length());
		totalScoreText = new ChangeableText(-100, -100, MainActivity.font,
				"\u603b\u79ef\u5206: ",
				"\u603b\u79ef\u5206: XXXXX".length());

		currentScoreText = new ChangeableText(-100, -100, MainActivity.font,
				"\u5f53\u524d\u79ef\u5206: ",
				"\u5f53\u524d\u79ef\u5206: XXXXX".length());
		bestScoreText = new ChangeableText(-100, -100, MainActivity.font,
				"\u672c\u5173\u6700\u9ad8\u79ef\u5206: ",
				"\u672c\u5173\u6700\u9ad8\u79ef\u5206: XXXXX".length());
		allIcon = new Sprite(-100, -100, TextureLoader.getRegion("all"));
		this.gameScene.getLayer(4).addEntity(allIcon);

		gameScene.getTopLayer().addEntity(totalScoreText);
		gameScene.getTopLayer().addEntity(bestScoreText);
		gameScene.getTopLayer().addEntity(currentScoreText);
		gameScene.getTopLayer().addEntity(levelText);

		// One-second scale from 0.09 to 1.0, wrapped in a sequence so the listener runs once the
		// scale ends.
		IShapeModifierListener listener = new ModifierFinishListener(this);
		passAnimation = new SequenceShapeModifier(listener, new ScaleModifier(1,
				0.09f, 1.0f));
	}

	/**
	 * Disables the scene buttons. They are enabled again by hidePass or by the final-level
	 * branch of the finish listener.
	 */
	public final void showPass() {
		gameScene.setButtonsEnabled(false);
		GameConfig.hasWon = true;
		GameConfig.playing = false;
		level = GameConfig.level;

		String scoreRes;
		String passRes;
		// Stars 1 and 2 share pass1. Any value outside 1 to 3 falls back to the one-star images.
		switch (GameConfig.stars) {
		case 1:
			scoreRes = "score1";
			passRes = "pass1";
			break;
		case 2:
			scoreRes = "score2";
			passRes = "pass1";
			break;
		case 3:
			scoreRes = "score3";
			passRes = "pass2";
			break;
		default:
			scoreRes = "score1";
			passRes = "pass1";
		}
		scoreSprite = new Sprite(0, 0, TextureLoader.getRegion(scoreRes));
		passSprite = new Sprite(0, 0, TextureLoader.getRegion(passRes));

		// Centres the pass image on (160, 200); for example, a 200-wide, 100-high image is placed
		// at (60, 150).
		float y = 200 - passSprite.getHeight() / 2;
		float x = 160 - passSprite.getWidth() / 2;
		passSprite.setPosition(x, y);

		y = 140 - scoreSprite.getHeight() / 2;
		x = 160 - scoreSprite.getWidth() / 2;
		scoreSprite.setPosition(x, y);
		// The score image grows from 0.1 to full size over one second. It has no listener, so only
		// the pass animation triggers the follow-up layout.
		scoreSprite.addShapeModifier(new ScaleModifier(1, 0.1f, 1.0f));

		// The shared instance is attached only once it reports finished; otherwise a clone is
		// attached and the shared instance is left as it is.
		if (passAnimation.isFinished())
			passSprite.addShapeModifier(passAnimation);
		else
			passSprite.addShapeModifier(passAnimation.clone());

		// New sprites are added on each call. Older ones stay in the layer, hidden by the finish
		// listener.
		gameScene.getTopLayer().addEntity(scoreSprite);
		gameScene.getTopLayer().addEntity(passSprite);

		// Registering the area is what routes touches to PassButton.onAreaTouched.
		gameScene.registerTouchArea(passButton);
	}

	/**
	 * Hides the overlay by moving its texts and markers back to (-100, -100). It also puts the
	 * game back in play, enables the scene buttons and unregisters the pass button.
	 */
	public final void hidePass() {
		// The button is hidden but not moved; the score and pass images were already hidden by the
		// finish listener.
		passButton.setVisible(false);
		liveScore1.setPosition(-100, -100);
		liveScore2.setPosition(-100, -100);
		liveScore3.setPosition(-100, -100);
		currentScoreText.setPosition(-100, -100);
		levelText.setPosition(-100, -100);
		totalScoreText.setPosition(-100, -100);
		totalScoreText.setPosition(-100, -100);
		bestScoreText.setPosition(-100, -100);
		allIcon.setPosition(-100, -100);
		// Resets the flags that showPass set, in reverse.
		GameConfig.playing = true;
		GameConfig.hasWon = false;
		gameScene.setButtonsEnabled(true);
		gameScene.unregisterTouchArea(passButton);
	}
}
