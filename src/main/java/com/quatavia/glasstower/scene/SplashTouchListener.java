/*
 * Touch listener for the splash scene that reports every touch as unhandled by returning false.
 * The scene reference it stores is never read.
 */
package com.quatavia.glasstower.scene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

final class SplashTouchListener
implements Scene.IOnSceneTouchListener
{
	/** The SplashScene that this TouchListener is created from. */
	private SplashScene scene;
	
	SplashTouchListener(SplashScene pScene)
	{
		scene = pScene;
	}
	
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		return false;
	}

}
