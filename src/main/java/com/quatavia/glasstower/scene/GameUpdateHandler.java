package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;

import org.anddev.andengine.engine.handler.IUpdateHandler;

//刷新分数和级别信息
final class GameUpdateHandler implements IUpdateHandler {
	
	private GameScene game;

	GameUpdateHandler(GameScene gameScene) {
		this.game = gameScene;
	}

	/**
	 * With no lives left while playing, playing is cleared first so showGameOver runs once. Otherwise
	 * state and HUD refresh every frame.
	 */
	public final void onUpdate(float p) {
		if (GameConfig.lives <= 0 && GameConfig.playing
				&& GameConfig.gameState != "gameOver") {
			GameConfig.playing = false;
			this.game.showGameOver();
		} else {
			if (GameConfig.lives > 0
					&& GameConfig.gameState != "gameOver") {
				if (GameConfig.playing && !GameConfig.menuOpen) {
					this.game.updateState();
				}
			}
			this.game.removeHiddenEntities();
		}
	}

	public final void reset() {

	}
}
