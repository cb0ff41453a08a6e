/*
 * Reads commands from standard input, one per line, and drives the game through GameHarness until
 * input ends or "quit" is typed. The windows list is the shared state: the game's controller sits
 * at the bottom, and dialogs and the app's own activities are stacked above it in the order they
 * appear. After each accepted command, screen() calls look() to take in new dialogs and started
 * activities, then prints one status line. The next command goes to whatever that status line
 * showed on top. main runs the class through JUnitCore so the Robolectric runner builds the
 * Android environment that play needs.
 */
package com.quatavia.glasstower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quatavia.glasstower.config.GameConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs MainActivity inside Robolectric, with the stand-in server on a free local
 * port, and plays the host's part from typed commands (see README): the screen, touches, Back and
 * Home. What is on top takes the input: the topmost dialog still showing, else the latest of the
 * app's own activities that it started and that has not finished, else the game. The game's own
 * activity, once it finishes, is destroyed as well, and its onDestroy ends the program. Not a test:
 * surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private GameHarness game;
	/** The game's activity, then the dialogs shown and the app's own activities started, lowest first. */
	private final List<Object> windows = new ArrayList<Object>();
	/** Intents for other apps started since the last answer. */
	private final StringBuilder started = new StringBuilder();

	public static void main(String[] args) {
		// Exit status 1 covers any failed run, including a checked exception thrown out of play.
		System.exit(new JUnitCore().run(Play.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		game = new GameHarness(true);
		// top() scans down the list with no lower bound, so it relies on this first entry matching
		// any ActivityController or Object lookup.
		windows.add(game.controller);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.println(screen());
		// A blank line splits to a single empty word, which falls through to "unknown command".
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			// Missing coordinates or a bad number throw ArrayIndexOutOfBounds or
			// NumberFormatException, both caught as RuntimeException below.
			String[] w = line.trim().split("\\s+");
			try {
				// The target is taken from windows as the last screen() left it, so it is what the
				// user was last shown.
				Object top = top(Object.class);
				if (w[0].equals("tap") || w[0].equals("down") || w[0].equals("up")) {
					// Only the game's own screen takes these; over it, the answer tells what is on top.
					if (top == game.controller && w[0].equals("tap")) {
						game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					} else if (top == game.controller) {
						game.touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
								Float.parseFloat(w[1]), Float.parseFloat(w[2]));
						// A single down or up is followed by a very short engine step of 0.001 s
						// before the state is printed.
						game.advance(0.001f);
					}
				} else if (w[0].equals("press")) {
					// The name is the whole rest of the line, so button texts with spaces work;
					// for example, "press OK#2" looks up the key "OK#2".
					View view = pressable(root(top)).get(line.trim().substring(5).trim());
					if (view == null) {
						System.out.println("nothing to press of that name: " + line.trim());
						// continue skips screen(), so no status line follows a name that was not
						// found.
						continue;
					}
					// As a user scrolls to it: the scrolling views that hold it bring it wholly into sight.
					view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
					// Centre in window coordinates, which the root view takes as its own: a view
					// at (100,40) sized 80x30 is pressed at (140,55).
					int[] at = new int[2];
					view.getLocationInWindow(at);
					float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
					GameHarness.touch(view.getRootView(), MotionEvent.ACTION_DOWN, x, y);
					GameHarness.touch(view.getRootView(), MotionEvent.ACTION_UP, x, y);
					// The press is followed by 0.2 s of engine time.
					game.advance(0.2f);
				} else if (w[0].equals("back")) {
					// Back goes to the top window's decor view as both a key down and a key up.
					root(top).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					root(top).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					game.advance(0.001f);
				} else if (w[0].equals("pause")) {
					// Acts like Home for the topmost activity; dialogs are passed over by
					// top(ActivityController.class).
					top(ActivityController.class).pause().stop();
				} else if (w[0].equals("resume")) {
					// restart, start, resume is the lifecycle path back from stopped.
					top(ActivityController.class).restart().start().resume();
				} else if (w[0].equals("wait")) {
					game.advance(Float.parseFloat(w[1]));
				} else {
					System.out.println("unknown command: " + line.trim());
					continue;
				}
				System.out.println(screen());
			} catch (RuntimeException e) {
				// Only runtime failures are reported and the loop goes on; a
				// ReflectiveOperationException from screen() leaves play.
				System.out.println("not understood: " + line.trim() + " (" + e + ")");
			}
		}
		// Reached on end of input or on "quit".
		game.stop();
	}

	/**
	 * Takes in the dialogs shown and the activities started since the last look: the app's own are
	 * run over the activity below them, which is paused and stopped; others are only told. An own
	 * activity that finishes is destroyed, and the one below it comes back.
	 */
	private void look() throws ReflectiveOperationException {
		// contains() keeps each dialog once, and adding order gives the stacking; dismissed
		// dialogs stay in the list, and top() skips them.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (!windows.contains(dialog))
				windows.add(dialog);
		// Drains every intent queued since the last look, so each is handled once.
		for (Intent intent; (intent = shadowOf(game.activity).getNextStartedActivity()) != null;) {
			// An intent with a component in the app's own package is run here; one with no
			// component, or for another package, is only reported.
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(game.activity.getPackageName())) {
				// The activity now on top is paused and stopped before the new one covers it.
				top(ActivityController.class).pause().stop();
				// setup() runs create, start and resume; a class that is not an Activity makes
				// asSubclass throw ClassCastException.
				windows.add(Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
			} else {
				// For example, a VIEW intent with data adds " started=android.intent.action.VIEW("
				// plus the data and ")".
				started.append(" started=").append(intent.getAction()).append(intent.getData() != null ? "(" + intent.getData() + ")" : "");
			}
		}
		// Pops finished activities one by one; each pop resumes the one uncovered, and that one is
		// checked again in turn.
		for (ActivityController<?> top; (top = top(ActivityController.class)).get().isFinishing();) {
			windows.remove(top);
			// The game's own onDestroy saves the settings and ends the program.
			top.pause().stop().destroy();
			top(ActivityController.class).restart().start().resume();
		}
	}

	/** The topmost window of the given kind: a dialog counts while it shows. */
	@SuppressWarnings("unchecked")
	private <T> T top(Class<T> kind) {
		for (int i = windows.size() - 1;; i--)
			if (kind.isInstance(windows.get(i)) && !(windows.get(i) instanceof Dialog && !((Dialog) windows.get(i)).isShowing()))
				return (T) windows.get(i);
	}

	/**
	 * Anything that is not a Dialog is taken to be an ActivityController.
	 */
	private static View root(Object window) {
		return window instanceof Dialog ? ((Dialog) window).getWindow().getDecorView()
				: ((ActivityController<?>) window).get().getWindow().getDecorView();
	}

	/**
	 * The views shown under root that take a press (clickable, with a touch listener, or a list row),
	 * by their id's resource name, else their text, else class:id; "#2", "#3"... tell apart those of one name.
	 */
	private static Map<String, View> pressable(View root) {
		// LinkedHashMap keeps tree order, so the press list prints top-down and the "#n" suffixes
		// follow that order.
		Map<String, View> found = new LinkedHashMap<String, View>();
		List<View> views = new ArrayList<View>();
		views.add(root);
		// Breadth-first: the list grows while it is walked. Children of hidden views are still
		// queued, but isShown() is false under a hidden ancestor, so they are dropped.
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (view instanceof ViewGroup)
				for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++)
					views.add(((ViewGroup) view).getChildAt(k));
			// A list row counts even when it is not clickable, because its parent is an
			// AdapterView.
			if (!view.isShown() || !(view.isClickable() || shadowOf(view).getOnTouchListener() != null
					|| view.getParent() instanceof AdapterView))
				continue;
			String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
			// For example, an untitled ImageView with id -1 becomes "ImageView:-1".
			String name = text.length() > 0 ? text : view.getClass().getSimpleName() + ":" + view.getId();
			try {
				// Ids below a resource package's (View.NO_ID, numbers set by the code) name nothing.
				if (view.getId() > 0xffffff)
					name = view.getResources().getResourceEntryName(view.getId());
			} catch (Resources.NotFoundException e) {
				// An id of no resource: the text or class:id stay.
			}
			String key = name;
			// The first "OK" keeps its name; later ones become "OK#2", "OK#3" and so on.
			for (int n = 2; found.containsKey(key); n++)
				key = name + "#" + n;
			found.put(key, view);
		}
		return found;
	}

	/**
	 * One line: the scene, the dialog or activity on top, the intents for other apps started, lives,
	 * score, state, the sound, music and stage settings, whether the music plays, and what can be pressed.
	 */
	private String screen() throws ReflectiveOperationException {
		// look() runs first so that top reflects dialogs and activities that appeared during the
		// last command.
		look();
		Object top = top(Object.class);
		StringBuilder s = new StringBuilder("scene=").append(game.scene().getClass().getSimpleName());
		if (top instanceof Dialog) {
			s.append(" dialog=").append(top.getClass().getSimpleName());
			if (top instanceof AlertDialog)
				s.append("[").append(shadowOf((AlertDialog) top).getTitle()).append(": ")
						.append(shadowOf((AlertDialog) top).getMessage()).append("]");
		} else if (top != game.controller) {
			s.append(" activity=").append(((ActivityController<?>) top).get().getClass().getName());
		}
		s.append(started);
		// Intents for other apps are reported once and then cleared.
		started.setLength(0);
		if (game.activity.isFinishing())
			s.append(" finished");
		// bgMusic is read by reflection; while it is still null, no "playing" is printed.
		Music music = (Music) GameHarness.field(game.activity, "bgMusic");
		return s.append(" lives=").append(GameConfig.lives).append(" score=").append(GameConfig.score)
				.append(" total=").append(GameConfig.totalScore).append(" state=").append(GameConfig.gameState)
				.append(GameConfig.menuOpen ? " menu-open" : "")
				.append(" sound=").append(GameConfig.soundEnabled ? "on" : "off")
				.append(" music=").append(GameConfig.musicEnabled ? "on" : "off")
				.append(music != null && music.isPlaying() ? " playing" : "").append(" stage=").append(GameConfig.stage)
				.append(" press=").append(pressable(root(top)).keySet()).toString();
	}
}
