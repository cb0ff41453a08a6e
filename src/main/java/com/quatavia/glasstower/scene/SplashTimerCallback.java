/*
 * Runs when the splash timer fires: calls updateMusic on the splash scene's activity and then
 * showMenu, so music is applied before the menu appears.
 */
package com.quatavia.glasstower.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class SplashTimerCallback
implements ITimerCallback
{
	
	private SplashScene scene;
	
	SplashTimerCallback(SplashScene pScene)
	{
		scene = pScene;
	}
	
	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		//Activate the music
		scene.activity.updateMusic();
		
		scene.activity.showMenu();
	}
}
