/*
 * Robolectric tests that pin down four things: the addresses AdInfo.fromJson builds and its icon
 * fetch, the ads PearlCurtainActivity lists under the chosen one, ApkDownloader dropping its
 * notification when a transfer breaks, and the easing curves. The tests share the statics
 * LogConfig.baseUrl[0] and PearlCurtainActivity.adCache, so each test sets what it reads before
 * reading ads. Tests that fetch files run a StandInServer over stubs/server/data, starting it
 * before the reads and stopping it after them.
 */
package com.solsalio;

import static com.quatavia.download.DownloadRulesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.animation.Interpolator;
import android.widget.ListView;

import com.quatavia.download.DownloadRulesTest;
import com.quatavia.glasstower.R;
import com.solsalio.View.PearlCurtainActivity;
import com.solsalio.ad.AdInfo;
import com.solsalio.animation.BounceInterpolator;
import com.solsalio.animation.EasingMode;
import com.solsalio.animation.ElasticInterpolator;
import com.solsalio.core.ApkDownloader;
import com.solsalio.core.LogConfig;
import com.solsalio.data.AdDataManager;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import server.StandInServer;

/** The rules the ad jobs rest on: ad addresses and icons, the curtain page's other ads, a broken download, the easings. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

	/** Landing types 2, 3 and 4 keep url as given; any other, or none, and every icon get the base. */
	@Test
	public void fromJsonPrefixesAddressesByLandingType() throws Exception {
		// A shared static slot, so each test sets it before parsing, since fromJson prefixes with
		// it.
		LogConfig.baseUrl[0] = "http://ads/";
		// Types 0 to 5 reach one past each end of the 2 to 4 band that keeps url bare.
		for (int type = 0; type <= 5; type++) {
			AdInfo ad = AdInfo.fromJson(new JSONObject().put("url", "u").put("icon", "i.png").put("landing_type", type));
			assertEquals(type >= 2 && type <= 4 ? "u" : "http://ads/u", ad.url);
			assertEquals("http://ads/i.png", ad.icon);
		}
		// With no landing_type the url still gets the base, as types 0, 1 and 5 do.
		assertEquals("http://ads/u", AdInfo.fromJson(new JSONObject().put("url", "u")).url);
	}

	/** Display type 1 loads the ad's icon as the ad is read. */
	@Test
	public void displayTypeOneLoadsTheIcon() throws Exception {
		StandInServer server = new StandInServer(new File("stubs/server/data"));
		LogConfig.baseUrl[0] = server.start();
		AdInfo ad = AdInfo.fromJson(new JSONObject().put("display_type", 1).put("icon", "ad/icon/bricks.png"));
		// The server is stopped before the check, so the icon must already be in iconImage when
		// fromJson returns.
		server.stop();
		assertNotNull(ad.iconImage);
	}

	/** Below the chosen ad come the next pageWindow - 1 (3) ads, wrapping round to the first. */
	@Test
	public void curtainListsTheNextAdsWrappingRound() throws Exception {
		StandInServer server = new StandInServer(new File("stubs/server/data"));
		LogConfig.baseUrl[0] = server.start();
		AdDataManager ads = new AdDataManager();
		for (int i = 0; i < 10; i++) {
			// The first argument is the title that others() reads back from the list rows.
			ads.ads.add(new AdInfo("ad" + i, "", "", "", 0));
		}
		assertEquals("ad1 ad2 ad3", others(ads, 0));
		// Ten ads, position 7: the next three are ad8 and ad9, then the count wraps to ad0.
		assertEquals("ad8 ad9 ad0", others(ads, 7));
		assertEquals("ad0 ad1 ad2", others(ads, 9));
		// Fewer ads than the page's window: each other ad once.
		ads.ads.subList(2, 10).clear();
		assertEquals("ad1", others(ads, 0));
		assertEquals("ad0", others(ads, 1));
		server.stop();
	}

	/**
	 * Sets the cache before the activity is built so that setup() lists these ads, then joins the
	 * titles of every row but row 0, the chosen ad. A list of one row gives the empty string.
	 */
	private static String others(AdDataManager ads, int position) {
		PearlCurtainActivity.adCache = ads;
		ListView list = Robolectric.buildActivity(PearlCurtainActivity.class, new Intent().putExtra("position", position))
				.setup().get().findViewById(R.id.exchange_list);
		String titles = "";
		for (int i = 1; i < list.getCount(); i++) {
			titles += (i > 1 ? " " : "") + ((AdInfo) list.getItemAtPosition(i)).title;
		}
		return titles;
	}

	/** A download broken off by the network takes its progress notification down. */
	@Test
	public void brokenOffDownloadTakesDownItsNotification() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowNotificationManager notifications = shadowOf(host.getSystemService(NotificationManager.class));
		CountDownLatch release = new CountDownLatch(1);
		// try-with-resources closes the socket even if an await or an assertion fails. release is
		// the latch this server is handed.
		try (ServerSocket broken = DownloadRulesTest.breakingServer(new byte[40000], 1000, release, new ArrayList<Integer>())) {
			// Building the downloader is enough to start it, as the await for its notification
			// shows. No reference to it is kept.
			new ApkDownloader(host, "http://127.0.0.1:" + broken.getLocalPort() + "/plane.apk", "", "", "",
					new AdInfo("plane", "", "", "", 0), 7, 0);
			await("the notification", () -> notifications.size() == 1);
			// Counted down only after the notification is seen, so the transfer breaks while the
			// notification is shown.
			release.countDown();
			// The static downloading flag going false marks the end of the download.
			await("the end of the download", () -> !ApkDownloader.downloading);
			assertEquals(0, notifications.size());
		}
	}

	@Test
	public void easingsRunFromZeroToOne() {
		// Every mode of both easings must map 0 to 0 and 1 to 1, within 1e-6.
		for (EasingMode mode : EasingMode.values()) {
			for (Interpolator easing : new Interpolator[] { new BounceInterpolator(mode), new ElasticInterpolator(mode) }) {
				assertEquals(0, easing.getInterpolation(0), 1e-6);
				assertEquals(1, easing.getInterpolation(1), 1e-6);
			}
		}
		Interpolator bounceOut = new BounceInterpolator(EasingMode.OUT);
		// 0.765625 = 7.5625 * (0.5 - 1.5/2.75)^2 + 0.75, the second arc of the usual bounce-out
		// curve.
		assertEquals(0.765625, bounceOut.getInterpolation(0.5f), 1e-6);
		// IN mirrors OUT: in(t) = 1 - out(1 - t), here with t = 0.3.
		assertEquals(1 - bounceOut.getInterpolation(0.7f), new BounceInterpolator(EasingMode.IN).getInterpolation(0.3f), 1e-6);
		assertEquals(0.5, new BounceInterpolator(EasingMode.INOUT).getInterpolation(0.5f), 1e-6);
		assertEquals(1.03125, new ElasticInterpolator(EasingMode.OUT).getInterpolation(0.5f), 1e-6);
		// The same mirror holds for the elastic easing: 1 - 1.03125 = -0.03125.
		assertEquals(-0.03125, new ElasticInterpolator(EasingMode.IN).getInterpolation(0.5f), 1e-6);
		assertEquals(0.5, new ElasticInterpolator(EasingMode.INOUT).getInterpolation(0.5f), 1e-6);
		// A null mode gives exactly 0, with zero tolerance, instead of throwing.
		assertEquals(0, new BounceInterpolator(null).getInterpolation(0.5f), 0);
		assertEquals(0, new ElasticInterpolator(null).getInterpolation(0.5f), 0);
	}
}
