/*
 * Builds a one-layer scene whose only content is the "bg02" texture region, set as a sprite
 * background.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.TextureLoader;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public final class PlainScene extends Scene {
	
	/**
	 * Displays a simple background.
	 */
	
	public PlainScene() {
		super(1);
		
		Sprite backgroundSprite = new Sprite(0.0F, 0.0F, TextureLoader.getRegion("bg02"));
		setBackground(new SpriteBackground(backgroundSprite));
	}
}
