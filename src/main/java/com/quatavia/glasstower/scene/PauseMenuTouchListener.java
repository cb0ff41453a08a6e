/*
 * Handles HelpScene touches. Move, cancel and outside events return false at once, and every other
 * path returns true. While touchLocked is false, the back rectangle highlights on press and opens
 * the menu on release. While touchLocked is true, the same rectangle on release unlocks touch and
 * restores the background before going to the menu. Touches elsewhere park the motion sprite and
 * call showHalo.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameUtils;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

final class PauseMenuTouchListener
  implements Scene.IOnSceneTouchListener
{
  private HelpScene menuScene;

  PauseMenuTouchListener(HelpScene helpScene)
  {
    this.menuScene = helpScene;
  }

  public final boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
    // Filtering these actions first means only press and release reach the region checks.
    switch (event.getAction()) {
    case TouchEvent.ACTION_MOVE:
    case TouchEvent.ACTION_CANCEL:
    case TouchEvent.ACTION_OUTSIDE:
      return false;
    }

    // touchLocked picks which of the two back-button behaviours applies.
    if (!this.menuScene.touchLocked) {
      if (GameUtils.touchInRect(event, 9, 413, 100, 462)) {
        System.out.println("back");
        switch (event.getAction()) {
        case TouchEvent.ACTION_DOWN:
          this.menuScene.activity.playTapSound();
          this.menuScene.showMotion(55f, 438f);
          break;
        case TouchEvent.ACTION_UP:
          this.menuScene.showMotion(-100f, -100f);
          this.menuScene.activity.showMenu();
          break;
        case TouchEvent.ACTION_MOVE:
        }
      } else if (GameUtils.touchInRect(event, 215, 416, 315, 462)) {
        System.out.println("next page");
        switch (event.getAction()) {
        case TouchEvent.ACTION_DOWN:
        case TouchEvent.ACTION_UP:
        case TouchEvent.ACTION_MOVE:
        }
      } else {
        this.menuScene.showMotion(-100f, -100f);
        this.menuScene.showHalo();
      }

    }
    else if (GameUtils.touchInRect(event, 9, 413, 100, 462)) {
      System.out.println("menu");
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.menuScene.activity.playTapSound();
        this.menuScene.showMotion(55f, 438f);
        break;
      case TouchEvent.ACTION_UP:
        // Touch is unlocked and the saved background restored before the menu is shown, so the
        // scene is in its default state when it is reopened.
        this.menuScene.unlockTouch();
        this.menuScene.setBackground(this.menuScene.background);
        this.menuScene.showMotion(-100f, -100f);
        this.menuScene.activity.showMenu();
      case TouchEvent.ACTION_MOVE:
      }
    } else {
      this.menuScene.showMotion(-100f, -100f);
      this.menuScene.showHalo();
    }

    return true;
  }
}
