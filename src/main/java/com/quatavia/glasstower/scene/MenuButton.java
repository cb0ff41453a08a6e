/*
 * Serves as the in-level menu panel, reacting to touches on fixed rectangles checked with
 * GameUtils.pointInRect: restart, back to the main menu, sound toggle, music toggle, and a
 * continue row. On press it plays the tap sound and shows feedback by placing the shared highlight
 * or blueHalo sprite through GameMenu.showAt. On release it runs the action. It reads and writes
 * the owning GameMenu's package fields and the shared GameConfig flags. A touch outside every
 * rectangle clears the feedback.
 */
package com.quatavia.glasstower.scene;

import android.view.MotionEvent;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.GameUtils;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class MenuButton extends Sprite{

	/** The {@link GameMenu} that this button belongs to. */
	private GameMenu	menu;
	
	MenuButton(GameMenu menu, TextureRegion region) {
		// Starts parked off screen until openMenu centres it.
		super(-500, -500, region);
		this.menu = menu;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent, final float x,  final float y)
	{
		boolean handled = false;
		
		// Restart the level
		if(GameUtils.pointInRect(x, y, 25, 22, 243, 45)){
			switch(touchEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					menu.activity.playTapSound();
					menu.highlight.setVisible(true);
					GameMenu.showAt(menu.panel.getY() + 25, menu.panel.getY() + 35, menu.highlight);
					break;
				// Closes the menu, then asks the activity for nextLevel (set to GameConfig.level
				// by openMenu), and only then resets lives to 3 and score to 0.
				case MotionEvent.ACTION_UP:
					menu.closeMenu();
					menu.activity.showLevel(menu.nextLevel);
					GameConfig.lives = 3;
					GameConfig.score = 0;
				    break;
			}
			handled = true;
			
		} else if(GameUtils.pointInRect(x, y, 25, 63, 240, 86)){
			switch(touchEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					menu.activity.playTapSound();
					menu.highlight.setVisible(true);
					GameMenu.showAt(menu.panel.getY() + 25, menu.panel.getY() + 74, menu.highlight);
					break;
				case MotionEvent.ACTION_UP:
					// Closes the menu first, so the in-level buttons are enabled again before the
					// activity switches to the main menu.
					menu.closeMenu();
					menu.activity.showMenu();
				    break;
			}
			handled = false;
			
		}else if(GameUtils.pointInRect(x, y, 26, 97, 66, 138)){
			switch(touchEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					menu.activity.playTapSound();
					GameMenu.showAt(menu.panel.getX() + 35, menu.panel.getY() + 117.5f, menu.blueHalo);
					break;
				case MotionEvent.ACTION_UP:
					// Release parks the halo off screen at (-100, -100), then flips the sound flag
					// and moves the tick to match the new value.
					GameMenu.showAt(-100, -100, menu.blueHalo);
					GameConfig.soundEnabled = !GameConfig.soundEnabled;
					menu.setSoundCheckbox(GameConfig.soundEnabled);
				    break;
			}
			handled = false;
		}else if(GameUtils.pointInRect(x, y, 200, 130, 293, 163)){
			switch(touchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menu.activity.playTapSound();
				GameMenu.showAt(menu.panel.getX() + 230, menu.panel.getY() + 140.5f, menu.blueHalo);
				break;
			case MotionEvent.ACTION_UP:
				GameMenu.showAt(-100, -100, menu.blueHalo);
				// Flips the flag before calling updateMusic, so the activity sees the new value
				// when it applies music.
				GameConfig.musicEnabled = !GameConfig.musicEnabled;
				menu.setMusicCheckbox(GameConfig.musicEnabled);
				menu.activity.updateMusic();
			    break;
			}
			handled = false;
		}
		else if(GameUtils.pointInRect(x, y, 23, 166, 247, 209)){
			// In the "gameOver" or "Over" states, release reloads nextLevel and sets the state
			// back to "gameOver". In any other state it only closes the menu.
			if(GameConfig.gameState == "gameOver" || GameConfig.gameState == "Over" ){
				switch(touchEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						menu.highlight.setVisible(true);
						menu.activity.playTapSound();
						GameMenu.showAt(menu.panel.getX() + 132.5f, menu.panel.getY() + 190, menu.highlight);
						break;
					case MotionEvent.ACTION_UP:
						menu.closeMenu();
						menu.activity.showLevel(menu.nextLevel);
						GameConfig.gameState = "gameOver";
						break;
				}
				
			}else{
				switch(touchEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						menu.highlight.setVisible(true);
						menu.activity.playTapSound();
						GameMenu.showAt(menu.panel.getX() + 132.5f, menu.panel.getY() + 190, menu.highlight);
						break;
					case MotionEvent.ACTION_UP:
						menu.closeMenu();
					    break;
				}
				
			}
			
			handled = false;
		} else {
			// A touch outside every rectangle hides both feedback sprites: the halo is sent off
			// screen and the highlight is made invisible.
			GameMenu.showAt(-100, -100, menu.blueHalo);
			menu.highlight.setVisible(false);
		}

		return handled;
	}
}
