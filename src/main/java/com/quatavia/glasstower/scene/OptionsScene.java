/*
 * Builds the options screen: a background sprite, two halo sprites hidden at first and later moved
 * by OptionsTouchListener for tap feedback, sound and music checkboxes whose position shows their
 * GameConfig flag, and a badge for GameConfig.stage. Reset requests go to the UI thread through
 * ResetDialogRunner. That runner keeps the dialog in resetDialog so it is built only once.
 */
package com.quatavia.glasstower.scene;

import android.app.AlertDialog;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;

/*
 * 游戏数据选择界面
 */
public final class OptionsScene extends Scene {
	/**
	 * These fields are package-private so the touch listener and the reset runner can reach them.
	 */
	MainActivity activity;
	private Sprite levelBadge;
	private TextureLoader textures;
	private Sprite musicCheckbox;
	Sprite blueHalo;
	AlertDialog resetDialog;
	private Sprite soundCheckbox;
	Sprite motionHalo;

	public OptionsScene(TextureLoader textures, MainActivity activity) {
		super(1);

		this.activity = activity;
		this.textures = textures;
		Sprite mOptionsBackground = new Sprite(0.0F, 0.0F,
				TextureLoader.getRegion("options"));

		SpriteBackground background = new SpriteBackground(mOptionsBackground);

		setBackground(background);

		motionHalo = new Sprite(10.0F, 10.0F,
				TextureLoader.getRegion("motion"));
		getTopLayer().addEntity(this.motionHalo);
		this.motionHalo.setVisible(false);

		blueHalo = new Sprite(10.0F, 10.0F,
				TextureLoader.getRegion("blue_halo"));
		getTopLayer().addEntity(this.blueHalo);
		this.blueHalo.setVisible(false);

		this.musicCheckbox = new Sprite(218.0F, 232.0F,
				TextureLoader.getRegion("checkbox_checked"));
		getTopLayer().addEntity(this.musicCheckbox);
		this.musicCheckbox.setVisible(true);
		setMusicCheckboxChecked(GameConfig.musicEnabled);

		this.soundCheckbox = new Sprite(68.0F, 183.0F,
				TextureLoader.getRegion("checkbox_checked"));
		getTopLayer().addEntity(this.soundCheckbox);
		this.soundCheckbox.setVisible(true);
		setSoundCheckboxChecked(GameConfig.soundEnabled);

		showLevelBadge();

		setOnSceneTouchListener(new OptionsTouchListener(this));
	}

	/**
	 * Values 0 and 9 both become 1. With the listener's increment the stage therefore cycles 1 to
	 * 8, and stage 8 plus one wraps back to 1. The badge texture name is "small_backage" followed
	 * by the stage number.
	 */
	final void showLevelBadge() {
		if (GameConfig.stage == 0) {
			GameConfig.stage = 1;
		}

		if (GameConfig.stage == 9) {
			GameConfig.stage = 1;
		}

		if (GameConfig.stage < 9) {
			this.levelBadge = new Sprite(55.0F, 55.0F,
					TextureLoader.getRegion("small_backage"
							+ GameConfig.stage));
			getTopLayer().addEntity(this.levelBadge);
		}

		System.out.println("  ?  " + GameConfig.stage);
	}

	/**
	 * Dialog work is posted to the Android UI thread, where dialogs must be created.
	 */
	public final void showResetDialog() {
		this.activity.runOnUiThread(new ResetDialogRunner(this));
	}

	/**
	 * The checked state is shown by position only. When unchecked, the sprite is parked at (-100,
	 * -100) off-screen and its visible flag stays true.
	 */
	public final void setSoundCheckboxChecked(boolean checked) {
		if (checked)
			this.soundCheckbox.setPosition(68.0F, 183.0F);
		else
			this.soundCheckbox.setPosition(-100.0F, -100.0F);
	}

	public final void setMusicCheckboxChecked(boolean checked) {
		if (checked)
			this.musicCheckbox.setPosition(218.0F, 232.0F);
		else
			this.musicCheckbox.setPosition(-100.0F, -100.0F);
	}
}
