package com.quatavia.core.moregame;

import static com.quatavia.download.DownloadRulesTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavia.core.DownloadQueue;
import com.quatavia.core.bean.GameItem;
import com.quatavia.core.config.Constants;
import com.quatavia.download.DownloadController;
import com.quatavia.download.DownloadRulesTest;
import com.quatavia.glasstower.GameHarness;
import com.quatavia.share.R;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The more games list, its downloads in turn, and failing, pausing and cancelling them. */
@RunWith(RobolectricTestRunner.class)
public class MoreGameViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private StandInServer server = new StandInServer(new File("stubs/server/data"));
	/**
	 * Records whether the server still runs, so tearDown does not stop it a second time after a
	 * test has stopped it.
	 */
	private boolean serving;
	private Activity activity;
	private ViewGroup list;

	@Before
	public void setUp() throws Exception {
		Constants.serverUrl = server.start();
		serving = true;
		Constants.downloadDir = tmp.getRoot().getPath();
		DownloadController.isDownloading = false;
		DownloadQueue.queue.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		open();
	}

	private void open() throws InterruptedException {
		new MoreGameView().show(activity);
		list = ShadowDialog.getLatestDialog().findViewById(R.id.moregame_list);
		// The list fills in asynchronously from the server's answer, so the test waits until both
		// rows exist.
		await("the list", () -> list.getChildCount() == 2);
	}

	@After
	public void tearDown() {
		if (serving) {
			server.stop();
		}
	}

	private void tap(int row) {
		list.getChildAt(row).findViewById(R.id.share_down).performClick();
	}

	private String status(int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.share_downloader)).getText().toString();
	}

	private long gets(String apk) {
		return server.requests.stream().filter(r -> r.equals("GET /quatavia/apk/" + apk)).count();
	}

	@Test
	public void gamesDownloadOneAfterAnotherAndOfferToInstall() throws Exception {
		assertEquals("冰桥", ((TextView) list.getChildAt(0).findViewById(R.id.exit_game_name)).getText().toString());
		tap(0);
		// A second row tapped while the first downloads is queued and shows the waiting text.
		tap(1);
		assertEquals("等待", status(1));
		await("first download", () -> "安装".equals(status(0)));
		AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否立即安装", shadowOf(install).getMessage().toString());
		// The second apk is first requested only after the last request for the first, so the
		// downloads run one at a time.
		assertTrue(server.requests.indexOf("GET /quatavia/apk/firejump.apk")
				> server.requests.lastIndexOf("GET /quatavia/apk/icebridge.apk"));
		await("second download", () -> "安装".equals(status(1)));
		File apk = new File(tmp.getRoot(), "firejump.apk");
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/quatavia/apk/firejump.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(apk.getPath(), intent.getData().getPath());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void reopenedListShowsTheRunningDownloadAndPausesIt() throws Exception {
		// The game's file comes from a server that holds it half sent, so the download still runs
		// however long the list takes to open again.
		CountDownLatch release = new CountDownLatch(1);
		List<Integer> starts = new CopyOnWriteArrayList<Integer>();
		// Only 1000 of the 40000 bytes are sent, and the connection is then held until release
		// opens.
		try (ServerSocket held = DownloadRulesTest.breakingServer(new byte[40000], 1000, release, starts)) {
			// The view's private GAMES map is keyed by the server's apk URL. Changing the item's
			// downloadUrl sends the first game to the held server.
			GameItem item = ((Map<String, GameItem>) GameHarness.field(new MoreGameView(), "GAMES"))
					.get(Constants.serverUrl + "quatavia/apk/icebridge.apk");
			item.downloadUrl = "http://127.0.0.1:" + held.getLocalPort() + "/icebridge.apk";
			tap(0);
			// Two answered requests mean the download is under way with its connection held.
			await("first download running", () -> starts.size() == 2);
			// Closing and reopening checks that a new view picks up a download still running in
			// the background.
			ShadowDialog.getLatestDialog().findViewById(R.id.moregame_list_exit).performClick();
			open();
			// The reopened row shows the running drawable, and tapping it pauses the download,
			// leaving the row idle and the queue empty.
			assertEquals(R.drawable.quatavia_sdk_share_down_1,
					shadowOf(list.getChildAt(0).findViewById(R.id.share_down).getBackground()).getCreatedFromResId());
			tap(0);
			assertEquals("下载", status(0));
			assertTrue(DownloadQueue.queue.isEmpty());
			// Opening the latch lets the held connection be reset before try-with-resources closes
			// the server socket.
			release.countDown();
		}
	}

	@Test
	public void failedDownloadSaysSoAndTheQueuedOneStillRuns() throws Exception {
		// With the server down, the running download fails, yet the queued one still starts and
		// fails too, giving two toasts.
		server.stop();
		serving = false;
		tap(0);
		tap(1);
		await("both rows idle", () -> "下载".equals(status(0)) && "下载".equals(status(1)));
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void pausingTheRunningOneAndCancellingTheQueuedOnePutTheRowsBack() throws Exception {
		tap(0);
		tap(1);
		// A second tap on the queued row cancels it before it starts.
		tap(1);
		assertEquals("下载", status(1));
		// By the time the first apk has two GETs, its download is running.
		await("first download running", () -> gets("icebridge.apk") == 2);
		tap(0);
		assertEquals("下载", status(0));
		// The fixed wait gives the queue time to move on. The row must stay idle and the second
		// apk must never be requested.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("下载", status(0));
		assertEquals(0, gets("firejump.apk"));
	}
}
