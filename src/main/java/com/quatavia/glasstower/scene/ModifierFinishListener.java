/*
 * Runs when the pass scale animation ends. It first hides the score and pass images, then either
 * ends the game or lays out the next-level panel. On the last level it unregisters the pass
 * button, centres and scales the "all" icon at (160, 120), sets gameState to "gameOver" and
 * re-enables the scene buttons. Otherwise it shows and centres the pass button at (160, 180),
 * positions the level and score texts relative to the button's corner, places one star marker and
 * saves settings.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.util.modifier.IModifier;

final class ModifierFinishListener implements IShapeModifierListener {
	private LevelOverlay hud;

	ModifierFinishListener(LevelOverlay hud) {
		this.hud = hud;
	}

	@Override
	public final void onModifierFinished(final IModifier pModifier,
			final Object pItem) {
		hud.scoreSprite.setVisible(false);
		hud.passSprite.setVisible(false);
		// For example, with a levelData length of 10, any hud.level of 9 or more takes the
		// game-over branch.
		if (hud.level >= GameConfig.levelData.length() - 1) {
			hud.gameScene.unregisterTouchArea(hud.passButton);
			GameConfig.hasWon = false;

			float y = 120 - hud.allIcon.getHeight() / 2;
			float x = 160 - hud.allIcon.getWidth() / 2;
			hud.allIcon.setPosition(x, y);
			// The icon scales from 0.1 to 0.8 over one second, so it ends at 80% of its texture
			// size.
			hud.allIcon.addShapeModifier(new ScaleModifier(1, 0.1f, 0.8f));

			GameConfig.gameState = "gameOver";
			GameConfig.hasWon = false;
			hud.gameScene.setButtonsEnabled(true);
		} else {
			hud.gameScene.registerTouchArea(hud.passButton);
			hud.passButton.setVisible(true);
			float y = 180 - hud.passButton.getHeight() / 2;
			float x = 160 - hud.passButton.getWidth() / 2;
			hud.passButton.setPosition(x, y);

			// Reads back the computed corner so that every text below is offset from the button's
			// top-left.
			float px = hud.passButton.getX();
			float py = hud.passButton.getY();
			// The label shows the next level, e.g. hud.level 3 is shown as 4.
			int newLevel = hud.level + 1;
			hud.levelText.setPosition(px + 35, py + 20);
			hud.levelText
					.setText("\u5173\u5361:  " + newLevel);

			hud.currentScoreText.setPosition(px + 40, py + 50);
			hud.currentScoreText.setText("\u5f53\u524d\u79ef\u5206: "
					+ GameConfig.score);

			hud.bestScoreText.setPosition(px + 40, py + 80);
			hud.bestScoreText.setText("\u672c\u5173\u6700\u9ad8\u79ef\u5206: "
					+ GameConfig.levelBestScore);

			hud.totalScoreText.setText("\u603b\u79ef\u5206: "
					+ GameConfig.totalScore);
			hud.totalScoreText.setPosition(px + 40, py + 115);

			// Only stars 1 to 3 place a marker. Any other value leaves all three markers where
			// they are.
			switch (GameConfig.stars) {
			case 1:
				hud.liveScore1.setPosition(px + 180, py + 15);
				break;
			case 2:
				hud.liveScore2.setPosition(px + 180, py + 15);
				break;
			case 3:
				hud.liveScore3.setPosition(px + 180, py + 15);
				break;
			}
			// Settings are saved only in the non-final branch, after the panel is filled.
			hud.activity.saveSettings();
		}
	}
}
