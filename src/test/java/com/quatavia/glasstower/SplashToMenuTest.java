/*
 * Starts the game with the saved music setting on, then off, and checks that the splash scene
 * holds through 2.9 s of engine time. It also checks that the menu scene is up by 3.1 s and that
 * bgMusic plays exactly when the saved setting is on.
 */
package com.quatavia.glasstower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.scene.MenuScene;
import com.quatavia.glasstower.scene.SplashScene;

import org.anddev.andengine.audio.music.Music;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash shows for 3 s of engine time, then the menu, with the music as saved. */
@RunWith(RobolectricTestRunner.class)
public class SplashToMenuTest {
	private GameHarness game;

	@After
	public void tearDown() {
		// Each test builds its own harness, which is stopped here.
		game.stop();
	}

	@Test
	public void splashThenMenuWithMusicOn() throws Exception {
		startAndCheck(true);
	}

	@Test
	public void splashThenMenuWithMusicOff() throws Exception {
		startAndCheck(false);
	}

	/** The flag in memory starts opposite to the saved one, so only the saved "music" can decide. */
	private void startAndCheck(boolean musicOn) throws Exception {
		// commit() writes synchronously, so the value is saved before the harness starts the
		// activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("GameConfig", 0).edit()
				.putBoolean("music", musicOn).commit();
		GameConfig.musicEnabled = !musicOn;
		game = new GameHarness();
		assertTrue(game.scene() instanceof SplashScene);
		// 2.9 s, then 0.2 s more for 3.1 s in total, straddling the 3 s switch.
		game.advance(2.9f);
		assertTrue(game.scene() instanceof SplashScene);
		game.advance(0.2f);
		assertTrue(game.scene() instanceof MenuScene);
		// bgMusic is private, so it is read through GameHarness.field.
		assertEquals(musicOn, ((Music) GameHarness.field(game.activity, "bgMusic")).isPlaying());
	}
}
