package com.quatavia.glasstower.scene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class TouchButtonSprite extends Sprite
{
  private GameScene game;

  TouchButtonSprite(GameScene gameScene, TextureRegion textureRegion)
  {
    // Fixed at x = 288 on the top edge.
    super(288f, 0f, textureRegion);
    this.game = gameScene;
  }

  public final boolean onAreaTouched(TouchEvent event, float x, float y)
  {
    // Press plays the tap sound and release opens the in-game menu. The touch is always consumed.
    switch (event.getAction()) {
    case TouchEvent.ACTION_DOWN:
      this.game.activity.playTapSound();
      break;
    case TouchEvent.ACTION_UP:
      this.game.menu.openMenu();
    case TouchEvent.ACTION_MOVE:
    }

    return true;
  }
}
