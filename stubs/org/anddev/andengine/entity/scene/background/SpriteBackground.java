// Stand-in for AndEngine's SpriteBackground: the sprite that would be drawn behind every layer.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	private final BaseSprite sprite;

	public SpriteBackground(BaseSprite sprite) {
		this.sprite = sprite;
	}
}
