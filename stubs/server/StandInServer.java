package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the publisher's server and the ad exchange's server, which can't be had. It serves
 * on a free port of this machine's loopback, from the data files beside it: a POST to /name/... is
 * answered with data/api/name/....json, and a GET of any other path with the file under
 * data/files, honouring a "Range: bytes=a-b" header with 206 (a folder holding one file serves
 * that file, named in Content-Disposition; "{host}" in a .json answer becomes the host:port asked).
 * Requests are answered side by side, each on a thread of its own. Every request is kept in
 * {@link #requests} as "METHOD path body", so a run can see the reports it was sent.
 */
public final class StandInServer {

	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final File data;
	private HttpServer http;
	private final ExecutorService threads = Executors.newCachedThreadPool();

	public StandInServer(File data) {
		this.data = data;
	}

	/** Starts on a free loopback port and returns the base address, ending in "/". */
	public String start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.setExecutor(threads);
		http.start();
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
		threads.shutdown();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String method = ex.getRequestMethod();
		requests.add(method + " " + path + (body.isEmpty() ? "" : " " + body));
		try {
			File file = "POST".equals(method) ? new File(data, "api" + path + ".json") : new File(data, "files" + path);
			File[] inFolder = file.isDirectory() ? file.listFiles() : null;
			if (inFolder != null && inFolder.length == 1) {
				ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + inFolder[0].getName());
				file = inFolder[0];
			}
			if (path.contains("..") || !file.isFile()) {
				send(ex, 404, new byte[0], 0, 0);
				return;
			}
			long length = file.length();
			String range = ex.getRequestHeaders().getFirst("Range");
			Matcher m = range == null ? null : RANGE.matcher(range.trim());
			if (m != null && m.matches()) {
				long from = Long.parseLong(m.group(1));
				long to = m.group(2).isEmpty() ? length - 1 : Math.min(Long.parseLong(m.group(2)), length - 1);
				if (from > to) {
					ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
					send(ex, 416, new byte[0], 0, 0);
					return;
				}
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
				sendFile(ex, 206, file, from, to - from + 1);
			} else {
				sendFile(ex, 200, file, 0, length);
			}
		} finally {
			ex.close();
		}
	}

	private static void sendFile(HttpExchange ex, int code, File file, long from, long count) throws IOException {
		byte[] bytes = new byte[(int) count];
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			in.seek(from);
			in.readFully(bytes);
		}
		String name = file.getName();
		if (name.endsWith(".json")) {
			bytes = new String(bytes, StandardCharsets.UTF_8).replace("{host}", ex.getRequestHeaders().getFirst("Host"))
					.getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
				: name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
				: "application/octet-stream");
		send(ex, code, bytes, 0, bytes.length);
	}

	private static void send(HttpExchange ex, int code, byte[] bytes, int off, int len) throws IOException {
		ex.sendResponseHeaders(code, len == 0 ? -1 : len);
		if (len > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes, off, len);
			} catch (IOException dropped) {
				// The client may read only the headers and hang up; that is not an error here.
			}
		}
	}

	/** Runs the server alone until it is killed: {@code java server.StandInServer [dataDir]}. */
	public static void main(String[] args) throws IOException {
		StandInServer s = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data"));
		System.out.println(s.start());
	}
}
