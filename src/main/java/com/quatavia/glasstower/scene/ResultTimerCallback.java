/*
 * Timer callback that decides whether a level is cleared. On each tick during play, it compares
 * every PhysicsBrick's position with the one saved on the previous tick. A brick that moved, or
 * has no position recorded yet, marks the scene unsettled. Once a tick finds every brick still,
 * play stops, checkTimer is unregistered, the scene is paused and reset, buttons are disabled, a
 * result is saved and the pass HUD is shown.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.entity.BrickData;
import com.quatavia.glasstower.entity.PhysicsBrick;
import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.ScoreStore;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;

//查询是否关卡胜利
final class ResultTimerCallback
  implements ITimerCallback
{
  private GameScene game;

  ResultTimerCallback(GameScene gameScene)
  {
    this.game = gameScene;
  }

  public final void onTimePassed(TimerHandler p1)
  {
    // The flag is cleared at the start of every tick, so only movement seen on this tick keeps the
    // level open.
    this.game.unsettled = false;
    if (GameConfig.playing) {
      int len = this.game.getLayer(2).getEntityCount();
      for (int i = 0; i < len; i++) {
        IEntity mPhysicsBrick = this.game.getLayer(2).getEntity(i);
        if ((mPhysicsBrick instanceof PhysicsBrick)) {
          PhysicsBrick mBrick = (PhysicsBrick)mPhysicsBrick;

          // lastX and lastY hold the position from the previous tick. A non-positive X, or a
          // shift over 0.08 on either axis, keeps the level unsettled.
          if (mBrick.getLastX() <= 0.0F) {
        	  game.unsettled = true;
          }
          else if ((Math.abs(mBrick.getLastX() - mBrick.getX()) > 0.08D) || (Math.abs(mBrick.getLastY() - mBrick.getY()) > 0.08D))
          {
            this.game.unsettled = true;
          }

          // The position is stored after the comparison for the next tick. For example, lastX
          // 100.00 against x 100.05 is within 0.08, so that brick counts as settled.
          mBrick.setLastPosition(mBrick.getX(), mBrick.getY());
        }
      }

      if ((!this.game.unsettled) && (GameConfig.playing)) {
          GameConfig.playing = false;
        // Unregistering the check timer stops further ticks, so the result is saved once.
        this.game.unregisterUpdateHandler(this.game.checkTimer);
        GameConfig.gameState = "pause";
        this.game.resetScene();
        this.game.setButtonsEnabled(false);
        BrickData json = new BrickData();
        json.setName(this.game.levelJson);
        json.setScore(GameConfig.score.toString());

        // Lives are capped at 3 because the saved value is read back as a star count.
        // LevelSelectDialog maps 1 to 3 to its star images, so five lives are stored as "3".
        if (GameConfig.lives > 3)
          GameConfig.lives = 3;
        GameConfig.stars = GameConfig.lives;

        json.setLives(GameConfig.lives.toString());
        new ScoreStore().saveScore(json);
        this.game.hud.showPass();
        this.game.activity.updateMusic();
      }
    }
  }
}
