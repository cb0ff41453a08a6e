package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

//游戏界面的触摸事件
final class GameTouchListener
  implements Scene.IOnSceneTouchListener
{
  private GameScene game;

  GameTouchListener(GameScene gameScene)
  {
    this.game = gameScene;
  }

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
    // On release the motion sprite is parked off-screen, and on the game-over screen the release
    // opens the in-game menu.
    if (event.getAction() == TouchEvent.ACTION_UP) {
        game.showMotion(-100f, -100f);

        if (GameConfig.gameState.equals("gameOver")) {
          game.menu.openMenu();
        }
        return true;
      }
      // Move and press make the sprite follow the finger.
      if (event.getAction() == TouchEvent.ACTION_MOVE) {
    	  game.showMotion(event.getX(), event.getY());
        return true;
      }
      if (event.getAction() == TouchEvent.ACTION_DOWN) {
    	  game.showMotion(event.getX(), event.getY());
        return true;
      }

      game.showMotion(-100f, -100f);
    
    return false;
}
}
