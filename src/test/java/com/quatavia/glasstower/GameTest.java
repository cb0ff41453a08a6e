/*
 * Plays the game through MainActivity in a GameHarness. Each test taps camera points, advances
 * engine time, then reads GameConfig's static fields, scene objects reached by reflection, and
 * saved scores. The first group follows a player through the main menu, level dialog, play,
 * winning, the in-game and options menus, and settings that outlive a pause. The second group
 * checks scoring, the score store, level clamping, skipped level data and the win check.
 * GameConfig outlives each activity, so start resets the fields tests read, and every test begins
 * at the main menu.
 */
package com.quatavia.glasstower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.JsonAssets;
import com.quatavia.glasstower.config.ScoreStore;
import com.quatavia.glasstower.entity.BrickData;
import com.quatavia.glasstower.entity.PhysicsBrick;
import com.quatavia.glasstower.scene.GameScene;
import com.quatavia.glasstower.scene.HelpScene;
import com.quatavia.glasstower.scene.LevelSelectDialog;
import com.quatavia.glasstower.scene.MenuScene;
import com.quatavia.glasstower.scene.OptionsScene;
import com.quatavia.glasstower.scene.PlainScene;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * What the game does through MainActivity (one test each), then the rules it rests on.
 * Points are camera points; the in-game menu panel sits at (10,130) and the pass panel at (-25,70).
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private GameHarness game;

	@Before
	public void start() throws Exception {
		// GameConfig is static and outlives each test's activity.
		GameConfig.lives = 3;
		GameConfig.soundEnabled = true;
		GameConfig.musicEnabled = false;
		GameConfig.hasWon = GameConfig.menuOpen = GameConfig.gameLost = false;
		game = new GameHarness();
		// 3.1 s of engine time brings up the main menu that every test starts from.
		game.advance(3.1f);
	}

	@After
	public void stop() {
		game.stop();
	}

	// ---- helpers

	GameScene level() throws Exception {
		// The activity's private levelScene is the scene a picked level plays in.
		return (GameScene) GameHarness.field(game.activity, "levelScene");
	}

	List<PhysicsBrick> bricks(String colour) throws Exception {
		List<PhysicsBrick> list = new ArrayList<PhysicsBrick>();
		// Bricks live in layer 2 of the level scene, and anything else there is skipped. A null
		// colour takes every brick.
		for (int i = 0; i < level().getLayer(2).getEntityCount(); i++) {
			IEntity e = level().getLayer(2).getEntity(i);
			if (e instanceof PhysicsBrick && (colour == null || colour.equals(((PhysicsBrick) e).getColor())))
				list.add((PhysicsBrick) e);
		}
		return list;
	}

	void tapOn(Shape shape) {
		// Taps the shape's centre, its top-left plus half its size: a 40x20 shape at (100,200) is
		// tapped at (120,210).
		game.tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	void back() {
		// Back goes to the activity's onKeyDown, and one frame then lets the scene react.
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.advance(0.001f);
	}

	/** Opens the level dialog from the menu and picks a level in it. */
	LevelSelectDialog pick(int index) {
		// (160,137) is the menu's level button. The dialog's level views use their index as id,
		// and a negative index leaves the dialog open without picking.
		game.tap(160, 137);
		LevelSelectDialog dialog = (LevelSelectDialog) ShadowDialog.getLatestDialog();
		if (index >= 0) {
			dialog.findViewById(index).performClick();
			// One second lets the picked level load.
			game.advance(1);
		}
		return dialog;
	}

	/** Touches every blue brick and waits for the settle check. */
	void winLevel() throws Exception {
		// Bricks are given a second to settle before the taps, and 3.5 s after them covers the
		// settle check.
		game.advance(1);
		for (PhysicsBrick brick : bricks("blue"))
			tapOn(brick);
		game.advance(3.5f);
	}

	int laserPlays() throws Exception {
		return ((Sound) GameHarness.field(game.activity, "laserSound")).getPlayCount();
	}

	/** A random bonus (heard as the laser sound) since laserBefore may have added a life. */
	void assertLives(int expected, int laserBefore) throws Exception {
		// Each laser play since laserBefore is one possible bonus life, so lives may exceed
		// expected by at most that many: expected 2 with one laser play accepts 2 or 3.
		int bonuses = laserPlays() - laserBefore;
		assertTrue(GameConfig.lives + " lives", GameConfig.lives >= expected && GameConfig.lives <= expected + bonuses);
	}

	static int background(View view) {
		// The resource id the view's background drawable was made from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static void saveScore(String level, int score, int lives) {
		BrickData data = new BrickData();
		data.setName(level);
		data.setScore("" + score);
		data.setLives("" + lives);
		// Saved through ScoreStore, which also moves GameConfig.totalScore and levelBestScore, as
		// scoreStoreKeepsTheBestAndTotalGrowsByTheGain shows.
		new ScoreStore().saveScore(data);
	}

	// ---- what the game does

	@Test
	public void mainMenuButtonsAndExitDialog() {
		assertTrue(game.scene() instanceof MenuScene);
		// Menu buttons in camera points are (160,137) levels, (160,237) options, (157,352) help
		// and (164,415) share. Each is checked by the scene or dialog it brings up.
		game.tap(160, 137);
		assertTrue(game.scene() instanceof PlainScene);
		assertTrue(ShadowDialog.getLatestDialog() instanceof LevelSelectDialog);
		ShadowDialog.getLatestDialog().dismiss();
		back();
		game.tap(160, 237);
		assertTrue(game.scene() instanceof OptionsScene);
		back();
		game.tap(157, 352);
		assertTrue(game.scene() instanceof HelpScene);
		back();
		game.tap(164, 415);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The share dialog is a plain dialog, not the level dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof LevelSelectDialog);
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(game.scene() instanceof MenuScene);
		// Back on the main menu asks to exit, and confirming finishes the activity.
		back();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.advance(0.001f);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void levelDialogOpensCurrentAndPlayedLevels() throws Exception {
		saveScore("levels/level1.json", 30, 2);
		LevelSelectDialog dialog = pick(-1);
		assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.level_container)).getChildCount());
		// With level 1 saved, view 0 (played) has the b background and view 1 (next to play) is
		// selected. Views 2 and 3 are locked and have no click listener.
		assertEquals(R.drawable.levl_selectbg_b, background(dialog.findViewById(0)));
		assertEquals(R.drawable.levl_selectbg_select, background(dialog.findViewById(1)));
		assertEquals(R.drawable.levl_selectbg_unselect, background(dialog.findViewById(2)));
		assertTrue(dialog.findViewById(1).hasOnClickListeners());
		assertFalse(dialog.findViewById(2).hasOnClickListeners());
		assertFalse(dialog.findViewById(3).hasOnClickListeners());
		dialog.findViewById(R.id.button_close).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(game.scene() instanceof MenuScene);
		dialog = pick(-1);
		// The dialog's own back handling closes it and returns to the menu, just as the close
		// button does.
		dialog.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(dialog.isShowing());
		assertTrue(game.scene() instanceof MenuScene);
		// Picking view 1 starts the second level, since GameConfig.level counts from 0.
		pick(1);
		assertTrue(game.scene() == level());
		assertEquals(1, (int) GameConfig.level);
	}

	@Test
	public void playingScoresBreaksAndEndsInGameOver() throws Exception {
		pick(0);
		GameScene scene = level();
		ChangeableText scoreText = (ChangeableText) GameHarness.field(scene, "scoreText");
		Sound glass = (Sound) GameHarness.field(game.activity, "glassSound");
		PhysicsBrick blue = bricks("blue").get(0);
		// On level 1, a blue brick gives 10 points, is removed with one glass sound, and leaves a
		// piece sprite that is gone within 1.1 s.
		tapOn(blue);
		assertEquals(10, (int) GameConfig.score);
		assertEquals("积分:10", scoreText.getText());
		assertFalse(bricks(null).contains(blue));
		assertEquals(1, glass.getPlayCount());
		Sprite piece = ((Sprite[]) GameHarness.field(scene.blockSpawner, "blueSprites"))[0];
		assertTrue(piece.isVisible());
		game.advance(1.1f);
		assertFalse(piece.isVisible());
		int lives = GameConfig.lives;
		// A red brick takes a life and 10 points. With laserBefore 0, every laser play since the
		// test began counts as a possible bonus.
		tapOn(bricks("red").get(0));
		assertLives(lives - 1, 0);
		assertEquals(0, (int) GameConfig.score);
		// A red brick pushed past the floor's end falls, is removed and breaks: a life and points.
		PhysicsBrick fallen = bricks("red").get(bricks("red").size() - 1);
		// createBody gives the brick's physics body, and setTransform takes physics-world units,
		// not camera points.
		fallen.createBody().setTransform(10.5f, 13f, 0);
		game.advance(2.5f);
		assertFalse(bricks(null).contains(fallen));
		assertLives(lives - 2, 0);
		assertEquals(-10, (int) GameConfig.score);
		// A break may bring a bonus life, so more lives could outlast the red bricks.
		GameConfig.lives = 1;
		// Red bricks are tapped until lives run out; get(0) throws if the red bricks run out
		// first.
		while (GameConfig.lives > 0)
			tapOn(bricks("red").get(0));
		int score = GameConfig.score;
		// Losing clears every brick and freezes the score at its value when lives reached 0. The
		// game over sprite shows at once, and 1.1 s later gameState is gameOver.
		game.advance(0.1f);
		assertTrue(GameConfig.gameLost);
		assertTrue(bricks(null).isEmpty());
		assertEquals(score, (int) GameConfig.score);
		assertNotNull(scene.gameOverSprite);
		game.advance(1.1f);
		assertEquals("gameOver", GameConfig.gameState);
		// A tap at (160,300) after game over opens the in-game menu panel.
		game.tap(160, 300);
		assertTrue(GameConfig.menuOpen);
		assertTrue(((Sprite) GameHarness.field(scene.menu, "panel")).isVisible());
	}

	@Test
	public void winningSavesAndOffersNextRetryListAndAll() throws Exception {
		pick(0);
		winLevel();
		assertTrue(GameConfig.hasWon);
		// Winning level 1 without touching a red brick gives 3 stars, saves 30 points with 3
		// lives, and brings totalScore to 30.
		assertEquals(3, GameConfig.stars);
		BrickData saved = new ScoreStore().findScore("levels/level1.json");
		assertEquals("30", saved.getScore());
		assertEquals("3", saved.getLives());
		assertEquals(30, (int) GameConfig.totalScore);
		Sprite pass = (Sprite) GameHarness.field(level().hud, "passButton");
		// The pass panel appears 1.1 s after a win, with its buttons at (250,240) next, (110,240)
		// retry and (30,250) level list.
		game.advance(1.1f);
		assertTrue(pass.isVisible());
		// Next: level 2 loads and is checked afresh, so it is not won while its blue bricks stand.
		game.tap(250, 240);
		game.advance(4);
		// The level index stays 1 after next because the second level, index 1, was the one just
		// won.
		assertEquals(1, (int) GameConfig.level);
		assertFalse(GameConfig.hasWon);
		assertEquals(2, bricks("blue").size());
		winLevel();
		game.advance(1.1f);
		// Retry: the same level again.
		game.tap(110, 240);
		game.advance(0.1f);
		assertEquals(1, (int) GameConfig.level);
		assertEquals(2, bricks("blue").size());
		winLevel();
		game.advance(1.1f);
		// Level list: the dialog, with the third level now open.
		game.tap(30, 250);
		LevelSelectDialog dialog = (LevelSelectDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(2).hasOnClickListeners());
		dialog.dismiss();
		// After the last level the "all" icon comes instead of the pass button.
		game.activity.showLevel(3);
		// showLevel(3) jumps to the fourth and last level.
		winLevel();
		game.advance(1.1f);
		assertEquals(10, level().hud.allIcon.getX(), 0.01);
		// Winning the last level ends in gameOver state, as losing does.
		assertEquals("gameOver", GameConfig.gameState);
	}

	@Test
	public void inGameMenuTogglesWithBack() throws Exception {
		pick(0);
		Sprite panel = (Sprite) GameHarness.field(level().menu, "panel");
		back();
		assertTrue(GameConfig.menuOpen);
		assertTrue(panel.isVisible());
		// In-game menu points are (50,245) sound, (250,275) music, (150,318) close, (150,163)
		// restart and (150,205) main menu.
		game.tap(50, 245);
		assertFalse(GameConfig.soundEnabled);
		game.tap(250, 275);
		assertTrue(GameConfig.musicEnabled);
		assertTrue(((Music) GameHarness.field(game.activity, "bgMusic")).isPlaying());
		game.tap(150, 318);
		assertFalse(GameConfig.menuOpen);
		assertFalse(panel.isVisible());
		back();
		assertTrue(GameConfig.menuOpen);
		back();
		assertFalse(GameConfig.menuOpen);
		// Restart reloads the level's bricks.
		tapOn(bricks("blue").get(0));
		back();
		game.tap(150, 163);
		game.advance(0.1f);
		// Restart brings back the blue brick tapped earlier, so there are three again.
		assertEquals(3, bricks("blue").size());
		assertFalse(GameConfig.menuOpen);
		back();
		game.tap(150, 205);
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void optionsStageTogglesAndReset() throws Exception {
		saveScore("levels/level1.json", 30, 3);
		game.tap(160, 237);
		// With one level saved at 30 points, eight taps at (160,100) leave the stage at 1 and the
		// ninth moves it to 2.
		assertEquals(1, GameConfig.stage);
		for (int i = 0; i < 8; i++)
			game.tap(160, 100);
		assertEquals(1, GameConfig.stage);
		game.tap(160, 100);
		assertEquals(2, GameConfig.stage);
		// Option points are (150,211) sound, (150,266) music and (150,317) reset, whose confirm
		// clears every saved score and totalScore; (55,436) goes back to the menu.
		game.tap(150, 211);
		assertFalse(GameConfig.soundEnabled);
		game.tap(150, 266);
		assertTrue(GameConfig.musicEnabled);
		assertTrue(((Music) GameHarness.field(game.activity, "bgMusic")).isPlaying());
		game.tap(150, 317);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.advance(0.001f);
		assertEquals(0, (int) GameConfig.totalScore);
		assertEquals(0, new ScoreStore().getCount());
		game.tap(55, 436);
		assertTrue(game.scene() instanceof MenuScene);
		// The level background follows the stage (stage 2 is "night").
		PrintStream out = System.out;
		// The background name shows only in what the scene prints, so System.out is captured
		// during the pick and restored in finally even if the pick fails.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			pick(0);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("backgroundName ====>night"));
	}

	@Test
	public void helpScreenAndBack() throws Exception {
		game.tap(157, 352);
		// (55,437) is the help scene's back button, and a tap at (160,200) shows its halo sprite.
		HelpScene help = (HelpScene) game.scene();
		game.tap(55, 437);
		assertTrue(game.scene() instanceof MenuScene);
		game.tap(157, 352);
		game.tap(160, 200);
		assertTrue(((Sprite) GameHarness.field(help, "haloSprite")).isVisible());
		back();
		assertTrue(game.scene() instanceof MenuScene);
		game.tap(160, 237);
		back();
		assertTrue(game.scene() instanceof MenuScene);
		// Locked, only the same button answers, and it unlocks before leaving.
		game.tap(157, 352);
		// touchLocked is set by reflection so the scene is locked before the back tap.
		Field locked = HelpScene.class.getDeclaredField("touchLocked");
		locked.setAccessible(true);
		locked.set(help, true);
		game.tap(55, 437);
		assertFalse((Boolean) locked.get(help));
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void settingsSurvivePauseAndNewStart() throws Exception {
		// Stage 2, sound off, music on and totalScore 70 are set, then the statics are scrambled.
		// onPause must have saved them for onResume to restore them, and a newly built activity
		// must load them too.
		game.tap(160, 237);
		game.tap(160, 100);
		game.tap(150, 211);
		game.tap(150, 266);
		GameConfig.totalScore = 70;
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(game.activity);
		GameConfig.stage = 5;
		GameConfig.soundEnabled = true;
		GameConfig.musicEnabled = false;
		GameConfig.totalScore = 0;
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(game.activity);
		assertSettings();
		GameConfig.stage = 5;
		GameConfig.soundEnabled = true;
		GameConfig.musicEnabled = false;
		GameConfig.totalScore = 0;
		GameHarness second = new GameHarness();
		// Building the second harness's activity is enough to load the settings, so it is stopped
		// at once.
		second.stop();
		assertSettings();
	}

	static void assertSettings() {
		assertEquals(2, GameConfig.stage);
		assertFalse(GameConfig.soundEnabled);
		assertTrue(GameConfig.musicEnabled);
		assertEquals(70, (int) GameConfig.totalScore);
	}

	// ---- rules

	@Test
	public void scoringByColourAndShape() throws Exception {
		pick(0);
		// 99 lives keep red bricks from ending the game across all four levels.
		GameConfig.lives = 99;
		for (int level = 0; level < 4; level++) {
			game.activity.showLevel(level);
			game.advance(1);
			for (PhysicsBrick brick : bricks(null)) {
				String type = (String) GameHarness.field(brick, "shape");
				// Points by shape are square 10, short_rectangle 30, long_rectangle 40 and any
				// other 20. Blue adds, red subtracts, other colours add nothing: a blue
				// long_rectangle gives +40, a red square -10.
				int points = type.equals("square") ? 10 : type.equals("short_rectangle") ? 30
						: type.equals("long_rectangle") ? 40 : 20;
				int sign = brick.getColor().equals("blue") ? 1 : brick.getColor().equals("red") ? -1 : 0;
				int score = GameConfig.score;
				int lives = GameConfig.lives;
				int laser = laserPlays();
				tapOn(brick);
				assertFalse(type, brick.isVisible());
				assertEquals(brick.getColor() + " " + type, score + sign * points, (int) GameConfig.score);
				// Math.min(sign, 0) takes a life only for red.
				assertLives(lives + Math.min(sign, 0), laser);
			}
		}
	}

	@Test
	public void scoreStoreKeepsTheBestAndTotalGrowsByTheGain() {
		GameConfig.totalScore = 0;
		// totalScore grows by the gain over the level's best. Saving 30 gives 30; 50 adds 20 to
		// reach 50; 10 adds nothing. The kept entry has score 50 and lives 3 after saves with 2, 1
		// and 3 lives.
		saveScore("a", 30, 2);
		assertEquals(30, (int) GameConfig.totalScore);
		saveScore("a", 50, 1);
		assertEquals(50, (int) GameConfig.totalScore);
		saveScore("a", 10, 3);
		assertEquals(50, (int) GameConfig.totalScore);
		assertEquals(50, GameConfig.levelBestScore);
		BrickData kept = new ScoreStore().findScore("a");
		assertEquals("50", kept.getScore());
		assertEquals("3", kept.getLives());
		saveScore("b", 20, 1);
		// A new level b adds its whole 20, for 70 in all and two stored entries.
		assertEquals(70, (int) GameConfig.totalScore);
		assertEquals(2, new ScoreStore().getCount());
		assertNull(new ScoreStore().findScore("c"));
	}

	@Test
	public void levelPastTheEndIsClampedToTheLast() throws Exception {
		pick(0);
		// Level 9 is past the end and becomes 3, the last level, read from level4.json.
		game.activity.showLevel(9);
		game.advance(0.1f);
		// loadLevel clamps by itself too.
		level().loadLevel(9);
		assertEquals(3, (int) GameConfig.level);
		assertEquals("levels/level4.json", GameHarness.field(level(), "levelJson"));
	}

	/** A missing asset reads as null, and a level entry of a type with no brick class is skipped. */
	@Test
	public void levelDataThatMakesNothingIsSkipped() throws Exception {
		assertNull(JsonAssets.readJsonObject(game.activity, "levels/none.json"));
		assertNull(JsonAssets.readJsonArray(game.activity, "levels/none.json"));
		pick(0);
		int bricks = bricks(null).size();
		Field data = GameScene.class.getDeclaredField("levelData");
		// The square entry is added, so the count rising by exactly one shows that loadBlocks ran
		// and the twist entry made nothing.
		data.setAccessible(true);
		data.set(level(), new JSONObject("{glassBox: [{x: 10, y: 300, type: 'twist', clour: 'blue'},"
				+ " {x: 100, y: 300, type: 'square', clour: 'blue'}]}"));
		Method loadBlocks = GameScene.class.getDeclaredMethod("loadBlocks");
		loadBlocks.setAccessible(true);
		loadBlocks.invoke(level());
		assertEquals(bricks + 1, bricks(null).size());
	}

	@Test
	public void levelIsWonOnlyWhenBricksStayStillAndPlayIsOn() throws Exception {
		pick(0);
		game.advance(1);
		for (PhysicsBrick brick : bricks("blue"))
			tapOn(brick);
		PhysicsBrick red = bricks("red").get(0);
		for (int i = 0; i < 8; i++) {
			// Nudging a red brick by 0.01 every half second keeps it moving, so the settle check
			// never passes.
			red.createBody().setTransform(red.createBody().getPosition().x + 0.01f, red.createBody().getPosition().y, 0);
			game.advance(0.5f);
		}
		assertFalse(GameConfig.hasWon);
		// With the menu open, play is off and still bricks do not win; closing the menu lets the
		// win come within 3 s.
		back();
		game.advance(3);
		assertFalse(GameConfig.hasWon);
		back();
		game.advance(3);
		assertTrue(GameConfig.hasWon);
	}
}
