/*
 * Runs when the game-over shape modifier finishes: it sets the state to "gameOver", clears hasWon,
 * and moves the continue sprite to the centre with a scale-up from 0.8 to 1 over three seconds.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.util.modifier.IModifier;

//游戏结束的信息
final class GameOverModifierListener
  implements IShapeModifier.IShapeModifierListener
{
  private GameScene game;

  GameOverModifierListener(GameScene gameScene)
  {
    this.game = gameScene;
  }

  public final void onModifierFinished(IModifier p1, Object p2)
  {
    GameConfig.gameState = "gameOver";
    // This centres the sprite on (160, 220) by subtracting half its size, so a 100×40 sprite lands
    // at (110, 200).
    this.game.continueSprite.setPosition(160f - this.game.continueSprite.getWidth() / 2f, 220f - this.game.continueSprite.getHeight() / 2f);
    this.game.continueSprite.addShapeModifier(new ScaleModifier(3f, 0.8f, 1f));
   GameConfig.hasWon = false;
  }
}
