/*
 * Maps main-menu touches to four hit regions, tested in order. On press, the first three play the
 * tap sound and move the lucency highlight over the button. On release they hide it and open the
 * level dialog, settings or help. The fourth region plays the sound on press and opens the share
 * dialog on release. Touches outside every region park the highlight off-screen.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameUtils;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.input.touch.TouchEvent;

final class MainMenuTouchListener
  implements IOnSceneTouchListener
{
  private MenuScene mainMenuScene;

  MainMenuTouchListener(MenuScene mainMenuScene)
  {
    this.mainMenuScene = mainMenuScene;
  }

  public final boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
    // The highlight position is the box's midpoint: x from 55 to 266 and y from 116 to 159 gives
    // about (160, 137).
    if ((event.getX() > 55f) && (event.getX() < 266f) && (event.getY() > 116f) && (event.getY() < 159f)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.mainMenuScene.activity.playTapSound();
        this.mainMenuScene.showLucency(160f, 137f);
        break;
      case TouchEvent.ACTION_UP:
        this.mainMenuScene.showLucency(-100f, -100f);
        // Release here shows the backdrop and then the level dialog.
        this.mainMenuScene.activity.showBackdrop();
        this.mainMenuScene.activity.showLevelDialog();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    }
    else if ((event.getX() > 54f) && (event.getX() < 272f) && (event.getY() > 209f) && (event.getY() < 265f)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.mainMenuScene.activity.playTapSound();
        this.mainMenuScene.showLucency(160f, 233f);
        break;
      case TouchEvent.ACTION_UP:
        this.mainMenuScene.showLucency(-100f, -100f);
        this.mainMenuScene.activity.showSettings();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    }
    else if ((event.getX() > 43f) && (event.getX() < 272f) && (event.getY() > 330f) && (event.getY() < 374f)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.mainMenuScene.activity.playTapSound();
        this.mainMenuScene.showLucency(157f, 352f);
        break;
      case TouchEvent.ACTION_UP:
        this.mainMenuScene.showLucency(-100f, -100f);
        this.mainMenuScene.activity.showHelp();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    }
    else if (GameUtils.touchInRect(event, 136, 385, 193, 445)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.mainMenuScene.activity.playTapSound();
        break;
      case TouchEvent.ACTION_UP:
        this.mainMenuScene.showLucency(-100f, -100f);
        this.mainMenuScene.showShareDialog();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    }
    else
      this.mainMenuScene.showLucency(-100f, -100f);

    // False is returned on every path, so the touch is never reported as handled.
    return false;
  }
}
