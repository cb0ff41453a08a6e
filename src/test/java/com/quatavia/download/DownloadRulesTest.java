package com.quatavia.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.quatavia.core.bean.GameItem;
import com.quatavia.core.config.Constants;
import com.quatavia.db.DownloadDao;
import com.quatavia.db.DownloadDbHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The rules the downloads rest on: resuming from a saved length, blocks over threads, broken-off blocks, file names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
	/**
	 * Case-insensitive match for a Range header line that captures the start offset; anything
	 * after the dash is ignored.
	 */
	private static final Pattern RANGE = Pattern.compile("(?i)range: bytes=(\\d+)-.*");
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
		// Each pass checks cond, then the deadline, then idles the main looper so posted work
		// runs, and sleeps 20 ms before checking again.
		for (long end = System.currentTimeMillis() + 20000; !cond.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Serves body on a loopback port to GETs, from the first byte that a "Range: bytes=a-" header
	 * asks, else from 0, and adds that byte to starts. A GET from 0 gets the full length in its
	 * header but only the first part bytes, and once release opens its connection is reset.
	 */
	public static ServerSocket breakingServer(byte[] body, int part, CountDownLatch release, List<Integer> starts)
			throws IOException {
		// Port 0 lets the system choose a free port, which callers read with getLocalPort; the
		// backlog is 50.
		ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accepting = new Thread(() -> {
			try {
				while (true) {
					// Each connection gets its own thread, so a held one does not block the next.
					// Closing the returned socket makes accept throw, which ends the loop.
					Socket socket = listener.accept();
					new Thread(() -> serve(socket, body, part, release, starts)).start();
				}
			} catch (IOException closed) {
			}
		});
		// A daemon thread, so a loop left blocked in accept cannot keep the JVM alive.
		accepting.setDaemon(true);
		accepting.start();
		return listener;
	}

	private static void serve(Socket socket, byte[] body, int part, CountDownLatch release, List<Integer> starts) {
		try (socket) {
			// ISO-8859-1 maps each byte to one char, so header lines read back unchanged.
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
			int from = 0;
			// Reads header lines up to the blank line that ends them. The last Range line wins,
			// and without one, from stays 0.
			for (String line; (line = in.readLine()) != null && !line.isEmpty();) {
				Matcher range = RANGE.matcher(line);
				from = range.matches() ? Integer.parseInt(range.group(1)) : from;
			}
			starts.add(from);
			OutputStream out = socket.getOutputStream();
			// Content-Length is always body.length - from. A GET from 0 on a 40000-byte body with
			// part 10000 therefore announces 40000 but receives only 10000.
			out.write(("HTTP/1.1 " + (from == 0 ? "200 OK" : "206 Partial Content") + "\r\nContent-Length: "
					+ (body.length - from) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			// A ranged GET receives the whole rest of the body and ends normally; only GETs from 0
			// stall.
			out.write(body, from, from == 0 ? part : body.length - from);
			out.flush();
			if (from == 0) {
				// Holds the connection until release opens. Linger 0 then makes the closing socket
				// send a reset instead of a normal end.
				release.await();
				socket.setSoLinger(true, 0);
			}
		} catch (Exception e) {
		}
	}

	/** A .tmp of zeros whose first bytes the saved progress claims: only the rest may be written. */
	private static File zeros(File dir, String name, int length) throws Exception {
		File file = new File(dir, name + ".tmp");
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength fills the file with zeros, so any byte the downloader skips stays 0.
			out.setLength(length);
		}
		return file;
	}

	private static void assertResumedAt(int from, File got, String served) throws Exception {
		byte[] want = Files.readAllBytes(new File("stubs/server/data/files/quatavia/apk/" + served).toPath());
		byte[] bytes = Files.readAllBytes(got.toPath());
		assertEquals(want.length, bytes.length);
		// The first from bytes must still be zeros, showing they were not fetched again, and the
		// rest must match the served file.
		assertArrayEquals(new byte[from], Arrays.copyOf(bytes, from));
		assertArrayEquals(Arrays.copyOfRange(want, from, want.length), Arrays.copyOfRange(bytes, from, bytes.length));
	}

	@Test
	public void updateResumesFromTheLengthSavedInTheTable() throws Exception {
		String url = base + "quatavia/apk/glasstower_v2.apk";
		DownloadDao dao = new DownloadDao(activity, "QuataVia");
		// A saved length of 50000 for the URL means the download resumes at byte 50000. Once it
		// finishes, getDownloadLength gives -1.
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
		// Saved lengths are keyed by thread number from 1 and stored per URL.
		new DownloadRecordStore(activity).saveThreadLengths(item.downloadUrl, saved);
		File file = zeros(tmp.getRoot(), "icebridge.apk", 40000);
		FileDownloader downloader = new FileDownloader(activity, tmp.getRoot(), 0, 3, item);
		assertEquals(40000, downloader.download(null));
		// 13334 + 100 = 13434: block 1 is complete and block 2 resumes 100 bytes in, so every byte
		// before 13434 must stay zero.
		assertResumedAt(13434, file, "icebridge.apk");
		assertEquals(3, server.requests.stream().filter(r -> r.endsWith("icebridge.apk")).count());
	}

	/** Each pass saves the bytes a block holds, once per block, and a broken-off block goes on from there. */
	@Test
	public void brokenOffBlockGoesOnFromItsSavedProgress() throws Exception {
		byte[] body = Files.readAllBytes(new File("stubs/server/data/files/quatavia/apk/icebridge.apk").toPath());
		CountDownLatch release = new CountDownLatch(1);
		List<Integer> starts = new CopyOnWriteArrayList<Integer>();
		// Each GET from 0 receives 10000 bytes, then stalls until release opens.
		try (ServerSocket broken = breakingServer(body, 10000, release, starts)) {
			GameItem item = new GameItem();
			item.downloadUrl = "http://127.0.0.1:" + broken.getLocalPort() + "/icebridge.apk";
			FileDownloader downloader = new FileDownloader(activity, tmp.getRoot(), 0, 1, item);
			// download blocks until it finishes, so it runs on another thread while this one
			// watches the saved progress.
			FutureTask<Integer> download = new FutureTask<Integer>(() -> downloader.download(null));
			new Thread(download).start();
			// Block 1's saved length reaching 10000 shows that the bytes received before the stall
			// were recorded.
			await("the saved progress",
					() -> Integer.valueOf(10000).equals(new DownloadRecordStore(activity).loadThreadLengths(item.downloadUrl).get(1)));
			// TB_FILEDOWN keeps one row per URL, however often progress is saved.
			assertEquals(1, DatabaseUtils.queryNumEntries(new DownloadDbHelper(activity, "QuataVia").getReadableDatabase(),
					"TB_FILEDOWN", "downpath=?", new String[] { item.downloadUrl }));
			release.countDown();
			assertEquals(40000, (int) download.get(20, TimeUnit.SECONDS));
			// Two requests start at 0; after the reset, one resumes at the saved 10000.
			assertEquals(Arrays.asList(0, 0, 10000), starts);
			// After the resume, the .tmp file holds the whole body in order.
			assertArrayEquals(body, Files.readAllBytes(new File(tmp.getRoot(), "icebridge.apk.tmp").toPath()));
		}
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
