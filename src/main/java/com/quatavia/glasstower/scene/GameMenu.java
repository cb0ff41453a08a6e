package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Manages all the in-level menu buttons, how they look and what they do.
 */
public final class GameMenu {
	
	/**The {@link GameScene} that this menu is shown in. */
	private GameScene gameScene;
	
	MainActivity activity;
	
	/**
	 * The two option checkboxes.
	 */
	private Sprite soundCheckbox, musicCheckbox;
	
	
	/**
	 * panel is the MenuButton panel; blueHalo and highlight give press feedback.
	 */
	Sprite  panel,blueHalo,highlight;
	
	
	
	/** The level that will be loaded by the menu. */
	int nextLevel;
	
	private boolean initialized = false;

	public GameMenu(GameScene pGameScene, MainActivity activity) {
		this.activity = activity;
		this.gameScene = pGameScene;
		
		
		// (-100, -100) is the off-screen parking spot used for every menu sprite.
		blueHalo = new Sprite(-100, -100, TextureLoader.getRegion("blue_halo"));
		highlight = new Sprite(-100, -100, TextureLoader.getRegion("lucency"));
		
		soundCheckbox = new Sprite(-100, -100, TextureLoader.getRegion("checkbox_checked"));
		musicCheckbox = new Sprite(-100, -100, TextureLoader.getRegion("checkbox_checked"));
		
		
		panel = new MenuButton(this, TextureLoader.getRegion("exit_menu"));
		
		gameScene.registerTouchArea(panel);
		gameScene.getLayer(4).addEntity(panel);
		
		// Both checkboxes start unchecked, before any option values are shown.
		setSoundCheckbox(false);
		setMusicCheckbox(false);
		
		gameScene.getLayer(4).addEntity(highlight);
		
		gameScene.getLayer(4).addEntity(blueHalo);
		
		gameScene.getTopLayer().addEntity(musicCheckbox);
		
		gameScene.getTopLayer().addEntity(soundCheckbox);
	}
	
	
	/**
	 * Centres the sprite on (x, y) and runs two 0.5 s fades in parallel. A 40x20 sprite shown at
	 * (100, 50) sits at (80, 40).
	 */
	static void showAt(float x, float y, Sprite sprite) {
		if (!sprite.isVisible()) {
			sprite.setVisible(true);
		}

		sprite.setPosition(x - sprite.getWidth() / 2, y - sprite.getHeight() / 2);

		float fadeIn = 0.5f;
		sprite.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(fadeIn, 1, 0), new AlphaModifier(fadeIn, 0, 1)));
	}


	/**
	 * Opens the menu. In the "gameOver" state the game-over images are hidden first, then the
	 * options and panel are shown.
	 */
	public final void openMenu() {
		
		if(GameConfig.gameState.equals("gameOver")){
			if(gameScene.continueSprite != null)
				gameScene.continueSprite.setVisible(false);
			if(gameScene.gameOverSprite != null)
				gameScene.gameOverSprite.setVisible(false);
		}
		
		GameConfig.playing = false;
		nextLevel = GameConfig.level;
		/** Show the current option values. */
		setSoundCheckbox(GameConfig.soundEnabled);
		setMusicCheckbox(GameConfig.musicEnabled);
		
		// Centres the panel on (160, 240). A 280x220 panel lands at (20, 130).
		float y = 240 - panel.getHeight()/2;
		float x = 160 - panel.getWidth()/2;
		panel.setPosition(x, y);
		panel.setVisible(true);
		gameScene.registerTouchArea(panel);
		/** Remove the play buttons, otherwise they'll become clickable still. */
		gameScene.setButtonsEnabled(false);
		
		// menuOpen stays true while the menu is open; closeMenu sets it false.
		GameConfig.menuOpen = true;
	}

	
	public final void setMusicCheckbox(boolean on) {
		if (on) {
			musicCheckbox.setPosition(226.5f, 242);
		} else {
			// Unchecking parks the tick through showAt, so it also gets the fade. The sound
			// checkbox just moves.
			GameMenu.showAt(-100, -100, musicCheckbox);
		}
	}
	
	/** Close and dismiss the current menu, get back to gameplay. */
	public final void closeMenu() {
		// Hides both ticks and the panel, then re-enables the play buttons and bricks.
		setMusicCheckbox(false);
		setSoundCheckbox(false);
		
		
		highlight.setVisible(false);

		panel.setVisible(false);
		
		gameScene.setButtonsEnabled(true);
		gameScene.unregisterTouchArea(panel);
		
		// After "passAll" or "gameOver" play stays off; any other state is put back in play.
		if(GameConfig.gameState.equals("passAll") || GameConfig.gameState.equals("gameOver")){
			GameConfig.playing = false;
		}else{
			GameConfig.playing = true;
		}
		
		
		
		GameConfig.menuOpen = false;
		// "Over" is normalised to "gameOver".
		if(GameConfig.gameState.equals("Over") || GameConfig.gameState.equals("gameOver")){
			GameConfig.gameState = "gameOver";
		}
	}
	
	/**
	 * Shows the sound checkbox as checked or moves it off screen.
	 */
	public final void setSoundCheckbox(boolean on) {
		if (on) {
			soundCheckbox.setPosition(52.5f, 214);
		} else {
			soundCheckbox.setPosition(-100, -100);
		}
	}

}
