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
    // Action 1 is release. The motion sprite is parked off-screen, and on the game-over screen the
    // release opens the in-game menu.
    if (event.getAction() == 1) {
        game.showMotion(-100f, -100f);

        if (GameConfig.gameState.equals("gameOver")) {
          game.menu.openMenu();
        }
        return true;
      }
      // Move (2) and press (0) make the sprite follow the finger.
      if (event.getAction() == 2) {
    	  game.showMotion(event.getX(), event.getY());
        return true;
      }
      if (event.getAction() == 0) {
    	  game.showMotion(event.getX(), event.getY());
        return true;
      }

      game.showMotion(-100f, -100f);
    
    return false;
}
}
