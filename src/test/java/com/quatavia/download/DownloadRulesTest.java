package com.quatavia.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quatavia.core.bean.GameItem;
import com.quatavia.core.config.Constants;
import com.quatavia.db.DownloadDao;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The rules the downloads rest on: resuming from a saved length, blocks over threads, file names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private StandInServer server = new StandInServer(new File("stubs/server/data"));
	private String base;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		base = server.start();
		Constants.downloadDir = tmp.getRoot().getPath();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs the main looper until cond holds; fails after 20 s. */
	public static void await(String what, BooleanSupplier cond) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; !cond.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A .tmp of zeros whose first bytes the saved progress claims: only the rest may be written. */
	private static File zeros(File dir, String name, int length) throws Exception {
		File file = new File(dir, name + ".tmp");
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(length);
		}
		return file;
	}

	private static void assertResumedAt(int from, File got, String served) throws Exception {
		byte[] want = Files.readAllBytes(new File("stubs/server/data/files/quatavia/apk/" + served).toPath());
		byte[] bytes = Files.readAllBytes(got.toPath());
		assertEquals(want.length, bytes.length);
		assertArrayEquals(new byte[from], Arrays.copyOf(bytes, from));
		assertArrayEquals(Arrays.copyOfRange(want, from, want.length), Arrays.copyOfRange(bytes, from, bytes.length));
	}

	@Test
	public void updateResumesFromTheLengthSavedInTheTable() throws Exception {
		String url = base + "quatavia/apk/glasstower_v2.apk";
		DownloadDao dao = new DownloadDao(activity, "QuataVia");
		dao.insertRecord(url, 50000);
		zeros(tmp.getRoot(), "glasstower_v2.apk", 50000);
		new DownloadController(activity).startDownload(url, 0);
		File apk = new File(tmp.getRoot(), "glasstower_v2.apk");
		await("the finished file", apk::isFile);
		assertResumedAt(50000, apk, "glasstower_v2.apk");
		assertEquals(-1, dao.getDownloadLength(url));
	}

	@Test
	public void blocksAreSplitOverThreadsAndResumeFromSavedLengths() throws Exception {
		GameItem item = new GameItem();
		item.downloadUrl = base + "quatavia/apk/icebridge.apk";
		// 40000 bytes over 3 threads: blocks of 13334, 13334 and 13332. The first is done, the
		// second has 100 bytes.
		Map<Integer, Integer> saved = new HashMap<Integer, Integer>();
		saved.put(1, 13334);
		saved.put(2, 100);
		saved.put(3, 0);
		new DownloadRecordStore(activity).saveThreadLengths(item.downloadUrl, saved);
		File file = zeros(tmp.getRoot(), "icebridge.apk", 40000);
		FileDownloader downloader = new FileDownloader(activity, tmp.getRoot(), 0, 3, item);
		assertEquals(40000, downloader.download(null));
		assertResumedAt(13434, file, "icebridge.apk");
		assertEquals(3, server.requests.stream().filter(r -> r.endsWith("icebridge.apk")).count());
	}

	@Test
	public void fileNameComesFromTheUrlOrElseTheHeader() throws Exception {
		GameItem item = new GameItem();
		item.downloadUrl = base + "quatavia/apk/icebridge.apk";
		assertEquals("icebridge.apk", new FileDownloader(activity, tmp.getRoot(), 0, 1, item).getFileName());
		item.downloadUrl = base + "quatavia/get/";
		assertEquals("tower2.apk", new FileDownloader(activity, tmp.getRoot(), 0, 1, item).getFileName());
	}
}
