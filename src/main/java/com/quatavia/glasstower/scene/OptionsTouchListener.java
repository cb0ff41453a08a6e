/*
 * Sends options-screen touches to rectangles, tested in order. The badge area advances the stage.
 * The sound row toggles soundEnabled, and the music row toggles musicEnabled and refreshes music.
 * The reset row opens the reset dialog, and the back button returns to the menu. On press, a halo
 * is centred on the button and given an alpha pulse. On release it moves off-screen. Touches in
 * the rectangle (66,371)-(255,408) or (216,416)-(311,459) do nothing. Any other touch parks both
 * halos, and the method returns false on every path.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.GameUtils;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;

final class OptionsTouchListener
  implements IOnSceneTouchListener
{
  private OptionsScene optionsScene;

  OptionsTouchListener(OptionsScene optionsScene)
  {
    this.optionsScene = optionsScene;
  }

  public final boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
    // The stage advances on press rather than release, and showLevelBadge wraps 9 back to 1.
    if (GameUtils.touchInRect(event, 53, 55, 265, 159)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
    	  GameConfig.stage += 1;
        this.optionsScene.showLevelBadge();
        return false;
      case TouchEvent.ACTION_UP:
      case TouchEvent.ACTION_MOVE:
      }
    } else if (GameUtils.touchInRect(event, 62, 193, 245, 229)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.optionsScene.activity.playTapSound();

        // The halo is centred on (78, 213) by subtracting half its size, so a 40-pixel halo is
        // placed at (58, 193).
        final float x = 78f - this.optionsScene.blueHalo.getWidth() / 2f;
        final float y = 213f - this.optionsScene.blueHalo.getHeight() / 2f;
        if (!this.optionsScene.blueHalo.isVisible()) {
          this.optionsScene.blueHalo.setVisible(true);
        }

        this.optionsScene.blueHalo.setPosition(x, y);
        // Two alpha modifiers run in parallel on the halo: one fades from 1 to 0 over one second
        // and the other rises from 0 to 1 over half a second.
        this.optionsScene.blueHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
        break;
      case TouchEvent.ACTION_UP:
    	  // The toggle happens on release inside the row. A finger that slides off and lifts
    	  // elsewhere lands in the final branch instead, and the setting is left unchanged.
    	  GameConfig.soundEnabled = !GameConfig.soundEnabled;
        this.optionsScene.setSoundCheckboxChecked(GameConfig.soundEnabled);

        // Parking uses the same centring formula, aimed at (-100, -100), which puts the halo
        // off-screen.
        final float x1 = -100f - this.optionsScene.blueHalo.getWidth() / 2f;
        final float y1 = -100f - this.optionsScene.blueHalo.getHeight() / 2f;
        if (!this.optionsScene.blueHalo.isVisible()) {
          this.optionsScene.blueHalo.setVisible(true);
        }

        this.optionsScene.blueHalo.setPosition(x1, y1);
        this.optionsScene.blueHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
      }
    }
    else if (GameUtils.touchInRect(event, 62, 246, 255, 286)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.optionsScene.activity.playTapSound();

        final float x2 = 232f - this.optionsScene.blueHalo.getWidth() / 2f;
        final float y2 = 265f - this.optionsScene.blueHalo.getHeight() / 2f;
        if (!this.optionsScene.blueHalo.isVisible()) {
          this.optionsScene.blueHalo.setVisible(true);
        }

        this.optionsScene.blueHalo.setPosition(x2, y2);
        this.optionsScene.blueHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
        break;
      case TouchEvent.ACTION_UP:
    	  // Toggles musicEnabled, then refreshes the music state.
    	  GameConfig.musicEnabled = !GameConfig.musicEnabled;
        this.optionsScene.setMusicCheckboxChecked(GameConfig.musicEnabled);

        final float x3 = -100f - this.optionsScene.blueHalo.getWidth() / 2f;
        final float y3 = -100f - this.optionsScene.blueHalo.getHeight() / 2f;
        if (!this.optionsScene.blueHalo.isVisible()) {
          this.optionsScene.blueHalo.setVisible(true);
        }

        this.optionsScene.blueHalo.setPosition(x3, y3);

        this.optionsScene.blueHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        // Music is refreshed after the flag flips, so the activity sees the new value.
        this.optionsScene.activity.updateMusic();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    } else if (GameUtils.touchInRect(event, 62, 297, 255, 338)) {
      switch (event.getAction()) {
      case TouchEvent.ACTION_DOWN:
        this.optionsScene.activity.playTapSound();

        // The reset row and the back button use motionHalo rather than blueHalo.
        final float x4 = 78f - this.optionsScene.motionHalo.getWidth() / 2f;
        final float y4 = 317f - this.optionsScene.motionHalo.getHeight() / 2f;
        if (!this.optionsScene.motionHalo.isVisible()) {
          this.optionsScene.motionHalo.setVisible(true);
        }

        this.optionsScene.motionHalo.setPosition(x4, y4);
        this.optionsScene.motionHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        break;
      case TouchEvent.ACTION_UP:
        final float x5 = -100f - this.optionsScene.motionHalo.getWidth() / 2f;
        final float y5 = -100f - this.optionsScene.motionHalo.getHeight() / 2f;
        if (!this.optionsScene.motionHalo.isVisible()) {
          this.optionsScene.motionHalo.setVisible(true);
        }

        this.optionsScene.motionHalo.setPosition(x5, y5);
        this.optionsScene.motionHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        // The dialog opens on release, after the halo has been parked.
        this.optionsScene.showResetDialog();
        break;
      case TouchEvent.ACTION_MOVE:
      }
    }
    else if (!GameUtils.touchInRect(event, 66, 371, 255, 408))
      if (GameUtils.touchInRect(event, 10, 413, 100, 459)) {
        switch (event.getAction()) {
        case TouchEvent.ACTION_DOWN:
          this.optionsScene.activity.playTapSound();

          final float x6 = 55f - this.optionsScene.motionHalo.getWidth() / 2f;
          final float y6 = 439f - this.optionsScene.motionHalo.getHeight() / 2f;
          if (!this.optionsScene.motionHalo.isVisible()) {
            this.optionsScene.motionHalo.setVisible(true);
          }

          this.optionsScene.motionHalo.setPosition(x6, y6);
          this.optionsScene.motionHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

          break;
        // There is no break here, so control falls into the empty MOVE case and ends there.
        case TouchEvent.ACTION_UP:
          this.optionsScene.activity.showMenu();

          final float x7 = -100f - this.optionsScene.motionHalo.getWidth() / 2f;
          final float y7 = -100f - this.optionsScene.motionHalo.getHeight() / 2f;
          if (!this.optionsScene.motionHalo.isVisible()) {
            this.optionsScene.motionHalo.setVisible(true);
          }

          this.optionsScene.motionHalo.setPosition(x7, y7);
          this.optionsScene.motionHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        case TouchEvent.ACTION_MOVE:
        }
      }
      else if (GameUtils.touchInRect(event, 216, 416, 311, 459)) {
        switch (event.getAction())
        {
        case TouchEvent.ACTION_DOWN:
        case TouchEvent.ACTION_UP:
        case TouchEvent.ACTION_MOVE:
        }
      } else {
        // Any other touch, such as a release after sliding off a row, sends both halos off-screen.
        final float x8 = -100f - this.optionsScene.motionHalo.getWidth() / 2f;
        final float y8 = -100f - this.optionsScene.motionHalo.getHeight() / 2f;
        if (!this.optionsScene.motionHalo.isVisible()) {
          this.optionsScene.motionHalo.setVisible(true);
        }

        this.optionsScene.motionHalo.setPosition(x8, y8);
        this.optionsScene.motionHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        final float x9 = -100f - this.optionsScene.blueHalo.getWidth() / 2f;
        final float y9 = -100f - this.optionsScene.blueHalo.getHeight() / 2f;
        if (!this.optionsScene.blueHalo.isVisible()) {
          this.optionsScene.blueHalo.setVisible(true);
        }

        this.optionsScene.blueHalo.setPosition(x9, y9);
        this.optionsScene.blueHalo.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(1f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));

        return false;
      }

    return false;
  }
}
