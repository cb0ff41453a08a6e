/*
 * Runs the exchange-ad client against StandInServer, either inside a full game or with plain
 * Robolectric activities. Most tests check effects through server.requests, the server's request
 * log; reports arrive after the action that sends them returns, so they are polled with await.
 * Statics carry state between the client's parts: MainActivity.exchangeAds, the adCache fields of
 * the list and curtain activities, and LogConfig.baseUrl[0], which startServer points at the
 * server. assertInstalled checks a download end to end: both reports, the install intent and the
 * apk on disk.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static com.quatavia.download.DownloadRulesTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatavia.core.config.Constants;
import com.quatavia.glasstower.GameHarness;
import com.quatavia.glasstower.R;
import com.quatavia.glasstower.scene.LevelSelectDialog;
import com.quatavia.glasstower.view.MainActivity;
import com.solsalio.View.AdDisplayer;
import com.solsalio.View.DownloadDialog;
import com.solsalio.View.LandingWebViewActivity;
import com.solsalio.View.ListCurtainActivity;
import com.solsalio.View.PearlCurtainActivity;
import com.solsalio.core.LogConfig;
import com.solsalio.data.AdDataManager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The ad-exchange client's jobs against the stand-in ad server: the ad request, the float panel,
 * the ad list, the curtain and landing pages, the download dialog and the landscape strip.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
	private GameHarness game;
	private StandInServer server;
	private Activity host;

	@After
	public void tearDown() {
		// A static that later tests in the same run would otherwise see set.
		Constants.showAdPanel = false;
		// Every test sets server, through startGame or startServer.
		server.stop();
	}

	@Test
	public void startRequestsTheAds() throws Exception {
		startGame();
		// Log entries read as method, path, then body, as in this entry with the app key.
		assertTrue(server.requests.contains("POST /ad/list appkey=glasstower"));
		// startGame waited for all 10 ads; 8 of them are counted for showing.
		assertEquals(8, MainActivity.exchangeAds.getShowCount());
		assertEquals("砖块消消", MainActivity.exchangeAds.getCurrentAd().title);
	}

	@Test
	public void levelDialogPanelTogglesDownloadsAndOpensTheList() throws Exception {
		startGame();
		Constants.showAdPanel = true;
		// 4 s takes the game past the 3 s splash to the menu, where the tap must open a
		// LevelSelectDialog, or get() throws NoSuchElementException.
		game.advance(4);
		game.tap(160, 137);
		Dialog levels = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LevelSelectDialog).findFirst().get();
		// The panel's child 0 is the toggle and child 1 is the content; each toggle click slides
		// the content in or out over the 0.5 s allowed.
		ViewGroup panel = (ViewGroup) ((ViewGroup) levels.findViewById(R.id.adLayout)).getChildAt(0);
		View content = panel.getChildAt(1);
		assertEquals("砖块消消", ((TextView) content.findViewById(R.id.exchange_title)).getText().toString());
		panel.getChildAt(0).performClick();
		game.advance(0.5f);
		assertEquals(View.VISIBLE, content.getVisibility());
		panel.getChildAt(0).performClick();
		game.advance(0.5f);
		assertEquals(View.GONE, content.getVisibility());

		content.findViewById(R.id.exchange_download).performClick();
		// The two report bodies differ only in action: one is sent when the download starts and
		// one when it installs.
		assertInstalled(game.activity, "action=3&style=2&mode=2&pre_id=0&apps=com.example.bricks",
				"action=1&style=2&mode=2&pre_id=0&apps=com.example.bricks");
		content.findViewById(R.id.exchange_list_button).performClick();
		assertEquals(ListCurtainActivity.class.getName(),
				shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
		// The list is handed the very same manager, not a copy.
		assertSame(MainActivity.exchangeAds, ListCurtainActivity.adCache);
	}

	@Test
	public void listRowsActByLandingType() throws Exception {
		startServer();
		// A fresh, empty manager makes the list activity fetch the ads itself.
		ListCurtainActivity.adCache = new AdDataManager();
		ListCurtainActivity list = Robolectric.buildActivity(ListCurtainActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.exchange_list);
		await("the list rows", () -> rows.getCount() == 8);
		// A prefix match: the impression report names all the listed apps, with a trailing comma.
		assertTrue(reported("action=0&style=7&mode=1&pre_id=0&apps=com.example.bricks,com.example.fruits,"));

		// Each row acts by its landing type: row 0 opens the download dialog, row 2 starts the
		// landing page and row 1 starts the curtain at position 1.
		rows.performItemClick(null, 0, 0);
		assertEquals("名称：砖块消消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.exchange_name)).getText()
				.toString());
		rows.performItemClick(null, 2, 2);
		Intent landing = shadowOf(list).getNextStartedActivity();
		assertEquals(LandingWebViewActivity.class.getName(), landing.getComponent().getClassName());
		// The landing URL is relative to the server base that startServer set.
		assertEquals(LogConfig.baseUrl[0] + "ad/page/landing.html", landing.getStringExtra("url"));
		rows.performItemClick(null, 1, 1);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(PearlCurtainActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("position", -1));
		assertEquals("水果图鉴", PearlCurtainActivity.adCache.getCurrentAd().title);
		await("the click report", () -> reported("action=2&style=7&mode=1&pre_id=0&apps=com.example.fruits"));

		list.findViewById(R.id.exchange_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void curtainShowsThePickedAdAndActs() throws Exception {
		startServer();
		// The curtain reads its ads from this static; the position extra 1 picks the second ad.
		PearlCurtainActivity.adCache = fetchAds();
		PearlCurtainActivity page = Robolectric.buildActivity(PearlCurtainActivity.class,
				new Intent().putExtra("position", 1)).setup().get();
		assertEquals("水果图鉴", ((TextView) page.findViewById(R.id.exchange_title)).getText().toString());
		// Robolectric runs a view animation to its end at the looper's next idle.
		assertEquals(View.VISIBLE, page.findViewById(R.id.exchange_scroll).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.exchange_loading).getVisibility());

		ListView others = page.findViewById(R.id.exchange_list);
		assertEquals(4, others.getCount());
		// Picking a row among the others swaps the ad shown in place.
		others.performItemClick(null, 2, 2);
		assertEquals("赛车狂飙", ((TextView) page.findViewById(R.id.exchange_title)).getText().toString());
		page.findViewById(R.id.exchange_download).performClick();
		assertInstalled(page, "action=3&style=9&mode=2&pre_id=0&apps=com.example.racer",
				"action=1&style=9&mode=2&pre_id=0&apps=com.example.racer");
		page.findViewById(R.id.exchange_list_button).performClick();
		assertEquals(ListCurtainActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.exchange_close).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void landingPageLoadsHidesItsLoadingImageAndCloses() throws Exception {
		startServer();
		String url = LogConfig.baseUrl[0] + "ad/page/landing.html";
		LandingWebViewActivity page = Robolectric.buildActivity(LandingWebViewActivity.class,
				new Intent().putExtra("url", url)).setup().get();
		WebView web = page.findViewById(R.id.exchange_webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Robolectric's WebView reports the page loaded (progress 100) at once, before the animation ends.
		assertEquals(View.GONE, page.findViewById(R.id.exchange_loading).getVisibility());
		page.findViewById(R.id.exchange_back).performClick();
		assertTrue(page.isFinishing());
		// Started without a url, the page opens empty.
		Robolectric.buildActivity(LandingWebViewActivity.class).setup();
	}

	@Test
	public void downloadDialogCancelsOrDownloads() throws Exception {
		startServer();
		AdDataManager ads = fetchAds();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The 7 passed here reappears as style=7 in the reports below.
		AlertDialog dialog = DownloadDialog.create(host, ads.ads.get(5), 7, 0);
		dialog.show();
		assertEquals("名称：纸飞机", ((TextView) dialog.findViewById(R.id.exchange_name)).getText().toString());
		dialog.findViewById(R.id.exchange_cancel).performClick();
		assertFalse(dialog.isShowing());

		// A new dialog, since the first was dismissed by Cancel.
		dialog = DownloadDialog.create(host, ads.ads.get(5), 7, 0);
		dialog.show();
		dialog.findViewById(R.id.exchange_ok).performClick();
		assertFalse(dialog.isShowing());
		assertInstalled(host, "action=3&style=7&mode=3&pre_id=0&apps=com.example.plane",
				"action=1&style=7&mode=3&pre_id=0&apps=com.example.plane");
	}

	@Test
	public void downloadRefusedForWantOfNetworkLetsTheNextOneRun() throws Exception {
		startServer();
		AdDataManager ads = fetchAds();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager connectivity = host.getSystemService(ConnectivityManager.class);
		// The live network info is kept so it can be restored; null means no active network.
		NetworkInfo up = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(connectivity);
		network.setActiveNetworkInfo(null);
		DownloadDialog.create(host, ads.ads.get(5), 7, 0).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.exchange_ok).performClick();
		// No apk request reached the server while there was no network.
		assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("GET /ad/apk/plane.apk")));

		// With the network back, a second download runs through, so the refused one left nothing
		// in its way.
		network.setActiveNetworkInfo(up);
		DownloadDialog.create(host, ads.ads.get(5), 7, 0).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.exchange_ok).performClick();
		assertInstalled(host, "action=3&style=7&mode=3&pre_id=0&apps=com.example.plane",
				"action=1&style=7&mode=3&pre_id=0&apps=com.example.plane");
	}

	@Test
	public void landscapeStripOpensAndCloses() throws Exception {
		FrameLayout root = strip();
		ViewGroup card = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
		View content = card.getChildAt(1);
		// Touch events through tap(), followed by the slide's time on the looper.
		tap(card.getChildAt(0));
		assertEquals(View.VISIBLE, content.getVisibility());
		tap(card.getChildAt(0));
		assertEquals(View.GONE, content.getVisibility());
		// style=10 marks the strip's impression report.
		await("the impression report", () -> reported("action=0&style=10&mode=2&pre_id=0&apps=com.example.bricks,"));
	}

	@Test
	public void landingPageAdOfTheStripOpensItsPage() throws Exception {
		FrameLayout root = strip();
		tap(((ViewGroup) root.findViewById(R.id.horizontalScrolView_list_id)).getChildAt(2));
		Intent landing = shadowOf(host).getNextStartedActivity();
		assertEquals(LandingWebViewActivity.class.getName(), landing.getComponent().getClassName());
		assertEquals(LogConfig.baseUrl[0] + "ad/page/landing.html", landing.getStringExtra("url"));
		await("the click report", () -> reported("action=2&style=10&mode=1&pre_id=0&apps=com.example.stars"));
		// Only the landing activity's intent is started; the client itself fetches nothing under
		// /ad/page/.
		assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("GET /ad/page/")));
	}

	/** The landscape strip of all ten ads in a landscape context of host. */
	private FrameLayout strip() throws Exception {
		startServer();
		host = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(host);
		host.setContentView(root);
		// The strip is built in a context whose configuration is overridden to landscape, without
		// rotating host.
		Configuration landscape = new Configuration(host.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		ContextThemeWrapper context = new ContextThemeWrapper(host, host.getTheme());
		context.applyOverrideConfiguration(landscape);
		new AdDisplayer(new AdDataManager()).showAd(context, root, 2);
		// The strip is added after the ads arrive, so it is polled for.
		await("the strip", () -> root.getChildCount() == 1);
		assertEquals(10, ((ViewGroup) root.findViewById(R.id.horizontalScrolView_list_id)).getChildCount());
		return root;
	}

	private void startGame() throws Exception {
		// Clearing the static list makes the count of 10 come from this game's own fetch.
		MainActivity.exchangeAds.ads.clear();
		game = new GameHarness();
		// The harness's own server is reused so that tearDown stops it.
		server = game.server;
		await("the ads", () -> MainActivity.exchangeAds.getCount() == 10);
	}

	private void startServer() throws Exception {
		// The data path is relative to the working directory.
		server = new StandInServer(new File("stubs/server/data"));
		LogConfig.baseUrl[0] = server.start();
	}

	private static AdDataManager fetchAds() throws Exception {
		AdDataManager ads = new AdDataManager();
		// The ad count is polled instead of relying on the empty callback.
		ads.request(Robolectric.buildActivity(Activity.class).get(), size -> { });
		await("the ads", () -> ads.getCount() == 10);
		return ads;
	}

	private boolean reported(String report) {
		return server.requests.stream().anyMatch(r -> r.startsWith("POST /ad/report appkey=glasstower&" + report));
	}

	/** The download's report, the apk saved, the install intent for it and the install's report. */
	private void assertInstalled(Activity activity, String started, String installed) throws Exception {
		// The install intent is read only after both reports have arrived.
		await("both reports", () -> reported(started) && reported(installed));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// More than 1000 bytes on disk shows a real apk was saved.
		assertTrue(new File(install.getData().getPath()).length() > 1000);
	}

	/** A press and release on the view, then the slide they start. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The release comes 50 ms after the press, at the same point.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		idle(500);
	}

	private static void idle(long ms) {
		// idleFor moves the main looper's clock ahead and runs the tasks due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
