/*
 * Builds a one-layer splash scene with the "quatavia" region as its background. It attaches
 * SplashTouchListener and a 3-second TimerHandler. When the timer fires, SplashTimerCallback
 * starts the music through the activity and switches to the menu.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public final class SplashScene extends Scene {
	
	private TextureLoader textures;
	MainActivity activity;
	/**
	 * A simple scene that displays a splash screen for 3 seconds, then switches to the menu.  
	 */
	
	
	public SplashScene(TextureLoader textures, MainActivity activity) {
		super(1);
		this.activity = activity;
		this.textures = textures;
		
		Sprite splashSprite = new Sprite(0.0F, 0.0F, TextureLoader.getRegion("quatavia"));
		setBackground(new SpriteBackground(splashSprite));
		
		// The listener returns false for every touch, so tapping does not skip the splash. Only
		// the timer leaves it.
		setOnSceneTouchListener(new SplashTouchListener(this));
		this.registerUpdateHandler(new TimerHandler(3.0F, new SplashTimerCallback(this)));
	}
}
