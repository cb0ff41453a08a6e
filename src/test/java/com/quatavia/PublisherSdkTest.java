package com.quatavia;

import static com.quatavia.download.DownloadRulesTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quatavia.core.config.Constants;
import com.quatavia.core.update.UpdateChecker;
import com.quatavia.glasstower.GameHarness;
import com.quatavia.share.R;
import com.quatavia.share.ShareManager;

import java.io.File;
import java.nio.file.Files;

import net.youmi.android.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The publisher SDK's update, share dialog and Youmi banner through MainActivity, then their other branches. */
@RunWith(RobolectricTestRunner.class)
public class PublisherSdkTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private GameHarness game;

	@Before
	public void setUp() {
		Constants.downloadDir = tmp.getRoot().getPath();
		// The share test waits for these texts to become non-null, so clearing them makes the wait
		// end only once this run's server answer has been stored.
		Constants.userProfile.setEmailSubject(null);
		Constants.userProfile.setEmailBody(null);
		Constants.userProfile.setSmsSubject(null);
	}

	@After
	public void tearDown() {
		if (game != null) {
			game.stop();
		}
	}

	/**
	 * True only when the latest AlertDialog carries the install prompt, so an earlier, unrelated
	 * dialog cannot end the wait.
	 */
	private static boolean installAsked() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && "是否立即安装".equals(shadowOf(dialog).getMessage().toString());
	}

	/** Taps icon i (0 SMS, 1 e-mail, 2 SNS, 3 more games) of the share dialog shown last. */
	private static void tapShareIcon(int i) {
		// Icons sit two per row in list_table: i / 2 picks the row and i % 2 the column, so icon 3
		// is row 1, column 1.
		ViewGroup table = ShadowDialog.getLatestDialog().findViewById(R.id.list_table);
		((ViewGroup) table.getChildAt(i / 2)).getChildAt(i % 2).performClick();
		// Idling runs what the click posted, such as starting the intent or closing the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newerVersionOnTheServerIsDownloadedAndOfferedForInstall() throws Exception {
		game = new GameHarness(true);
		await("install dialog", PublisherSdkTest::installAsked);
		File apk = new File(tmp.getRoot(), "glasstower_v2.apk");
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/quatavia/apk/glasstower_v2.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The install intent is started on the application rather than the activity, so it is read
		// from the application's shadow.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void shareButtonOfTheMenuSendsTheServersTextBySms() throws Exception {
		game = new GameHarness();
		// 3.1 s of engine time brings up the main menu; (164,415) in camera points is its share
		// button.
		game.advance(3.1f);
		game.tap(164, 415);
		await("share texts", () -> Constants.userProfile.getSmsSubject() != null);
		tapShareIcon(0);
		Intent sms = shadowOf(game.activity).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals("一起来玩玻璃塔！", sms.getStringExtra("sms_body"));
		// Sending the SMS also closes the share dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void youmiBannerShowsOnTheMenuOnly() throws Exception {
		game = new GameHarness();
		game.advance(3.1f);
		// The banner is found by walking the whole view tree for an AdView, not by id.
		View banner = find(game.activity.getWindow().getDecorView());
		assertEquals(View.VISIBLE, banner.getVisibility());
		// (157,352) opens the help scene. There the banner is INVISIBLE, so it keeps its place in
		// the layout, unlike GONE.
		game.tap(157, 352);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	/**
	 * Depth-first search that returns the first AdView. For a view that is not a ViewGroup, the
	 * instanceof test in the loop condition ends the loop at once.
	 */
	private static View find(View view) {
		if (view instanceof AdView) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void noUpdateForTheSameVersionOrWithoutServer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// versionCode 2 makes the installed app as new as the server's version, so the check must
		// offer nothing.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
		server.StandInServer server = new server.StandInServer(new File("stubs/server/data"));
		Constants.serverUrl = server.start();
		checkAndWait(activity);
		// With the server stopped, the second check cannot connect, and that case must not show a
		// dialog either.
		server.stop();
		// Exactly one request was recorded, the one from the first check.
		assertEquals("[POST /GameInfo/getGameInfo gameId=glasstower]", server.requests.toString());
		checkAndWait(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static void checkAndWait(Activity activity) throws InterruptedException {
		new UpdateChecker(Constants.gameId).startCheck(activity);
		// The check runs on its own thread, so there is a fixed 2.5 s wait before idling the main
		// looper to run what it posted.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void withoutServerTheShareDialogUsesItsOwnTexts() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Constants.serverUrl = "http://127.0.0.1:9/";
		new ShareManager().showDialog(activity);
		shadowOf(Looper.getMainLooper()).idle();
		tapShareIcon(1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The e-mail intent is wrapped in a chooser, and the mail intent itself is its
		// EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.email_boby), mail.getStringExtra(Intent.EXTRA_TEXT));
		// A fresh dialog is opened for each icon, since the SMS test shows that a tap closes it.
		new ShareManager().showDialog(activity);
		shadowOf(Looper.getMainLooper()).idle();
		tapShareIcon(2);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		new ShareManager().showDialog(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// Icon 3 opens the more games dialog, recognised by its moregame_list view.
		tapShareIcon(3);
		Dialog more = ShadowDialog.getLatestDialog();
		assertTrue(more.isShowing() && more.findViewById(R.id.moregame_list) != null);
	}
}
