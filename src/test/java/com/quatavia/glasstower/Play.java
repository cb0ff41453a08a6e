package com.quatavia.glasstower;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quatavia.glasstower.config.GameConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs MainActivity inside Robolectric, with the stand-in server on a free local
 * port, and plays the host's part from typed commands (see README). Not a test: surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Play.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		GameHarness game = new GameHarness(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.println(screen(game));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] w = line.trim().split("\\s+");
			try {
				if (w[0].equals("tap")) {
					game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				} else if (w[0].equals("down") || w[0].equals("up")) {
					game.touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
							Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					game.advance(0.001f);
				} else if (w[0].equals("back")) {
					Dialog dialog = ShadowDialog.getLatestDialog();
					KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
					KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
					if (dialog != null && dialog.isShowing()) {
						dialog.dispatchKeyEvent(down);
						dialog.dispatchKeyEvent(up);
					} else {
						game.activity.dispatchKeyEvent(down);
						game.activity.dispatchKeyEvent(up);
					}
					game.advance(0.001f);
				} else if (w[0].equals("wait")) {
					game.advance(Float.parseFloat(w[1]));
				} else {
					System.out.println("unknown command: " + line.trim());
					continue;
				}
				System.out.println(screen(game));
			} catch (RuntimeException e) {
				System.out.println("not understood: " + line.trim() + " (" + e + ")");
			}
		}
		game.stop();
	}

	/** One line: the scene, the dialog on top, an activity started over the game, and GameConfig. */
	private static String screen(GameHarness game) {
		StringBuilder s = new StringBuilder("scene=").append(game.scene().getClass().getSimpleName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			s.append(" dialog=").append(dialog.getClass().getSimpleName());
			if (dialog instanceof AlertDialog)
				s.append("[").append(shadowOf((AlertDialog) dialog).getTitle()).append(": ")
						.append(shadowOf((AlertDialog) dialog).getMessage()).append("]");
		}
		Intent started = shadowOf(game.activity).peekNextStartedActivity();
		if (started != null)
			s.append(" activity=").append(started.getComponent() != null
					? started.getComponent().getClassName() : started.getAction());
		if (game.activity.isFinishing())
			s.append(" finished");
		return s.append(" lives=").append(GameConfig.lives).append(" score=").append(GameConfig.bestScore)
				.append(" total=").append(GameConfig.totalScore).append(" state=").append(GameConfig.gameState)
				.append(GameConfig.gameOver ? " menu-open" : "").toString();
	}
}
