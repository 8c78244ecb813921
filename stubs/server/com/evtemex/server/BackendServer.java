// Backend stand-in: the app's API server, in memory, on 127.0.0.1 (started by tests and by `main`).
package com.evtemex.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendServer {

	interface Handler {
		Object on(Req r) throws Exception;
	}

	private static final class Route {
		final String methods;
		final Pattern pattern;
		final boolean legacy;
		final Handler handler;

		Route(String methods, Pattern pattern, boolean legacy, Handler handler) {
			this.methods = methods;
			this.pattern = pattern;
			this.legacy = legacy;
			this.handler = handler;
		}
	}

	private final List<Route> routes = new ArrayList<>();
	private final HttpServer http;
	final Store store;
	/** scheme, host and port, e.g. http://127.0.0.1:40123 */
	public final String host;

	private BackendServer(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		host = "http://127.0.0.1:" + http.getAddress().getPort();
		store = new Store(host);
		AccountRoutes.register(this);
		ContentRoutes.register(this);
		ShopRoutes.register(this);
		InfoRoutes.register(this);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on a free port. */
	public static BackendServer start() throws Exception {
		return new BackendServer(0);
	}

	/** The value for the app's ApiUrls.baseUrl: http://127.0.0.1:PORT/api/ */
	public String baseUrl() {
		return host + "/api/";
	}

	/** The last SMS code sent to a phone (the stand-in sends no SMS; it logs the code and keeps it here). */
	public synchronized String smsCode(String phone) {
		return store.smsCodes.get(phone);
	}

	public void stop() {
		http.stop(0);
	}

	/** Start command: serves until killed, on the port given (default 8080). */
	public static void main(String[] args) throws Exception {
		BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Backend stand-in serving " + server.baseUrl());
	}

	/** Registers a handler for /api/2 and /api/3 paths; methods "GET|POST", "#" = a number, "*" = a path segment. */
	void on(String methods, String path, Handler handler) {
		routes.add(new Route(methods, compile(path), false, handler));
	}

	/** The same for the older /api/* paths (status 0 = success). */
	void legacy(String methods, String path, Handler handler) {
		routes.add(new Route(methods, compile(path), true, handler));
	}

	private static Pattern compile(String path) {
		return Pattern.compile(path.replace("#", "(\\d+)").replace("*", "([^/]+)"));
	}

	private static final Pattern API = Pattern.compile("^/api(/[23])?(/.+)$");

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			Req r = new Req(ex.getRequestMethod(), store);
			r.older = !String.valueOf(ex.getRequestHeaders().getFirst("User-Agent")).startsWith("okhttp");
			parse(ex, r);
			synchronized (this) {
				r.user = store.userById(r.i("userID", -1));
				if (r.user != null && !r.s("userToken").equals(r.user.optString("_token"))) r.user = null;
				if (path.startsWith("/files/") && store.files.containsKey(path.substring(7))) {
					send(ex, 200, "image/jpeg", store.files.get(path.substring(7)));
				} else if (path.startsWith("/img/")) {
					send(ex, 200, "image/png", placeholder(path));
				} else if (path.startsWith("/static/") || path.equals("/me") || path.equals("/myaward") || path.endsWith("/redirect")) {
					send(ex, 200, "text/html; charset=utf-8", Pages.render(this, path, r).getBytes(StandardCharsets.UTF_8));
				} else {
					api(ex, path, r);
				}
			}
		} catch (ApiError e) {
			send(ex, e.status, "text/plain; charset=utf-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void api(HttpExchange ex, String path, Req r) throws Exception {
		Matcher m = API.matcher(path);
		Route route = null;
		if (m.matches()) {
			for (Route candidate : routes) {
				Matcher pm = candidate.pattern.matcher(m.group(2));
				if (candidate.legacy == (m.group(1) == null) && r.method.matches(candidate.methods) && pm.matches()) {
					route = candidate;
					r.match = pm;
					break;
				}
			}
		}
		if (route == null) {
			send(ex, 404, "text/plain", ("no such API: " + r.method + " " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONObject out = new JSONObject();
		Object data;
		int status = 200;
		String msg = "";
		try {
			data = route.handler.on(r);
		} catch (ApiError e) {
			status = e.status;
			msg = e.getMessage();
			data = new JSONObject();
		}
		if (data == null) data = new JSONObject();
		out.put("status", route.legacy ? (status == 200 ? 0 : status) : status).put("msg", msg).put("data", data);
		if (!route.legacy) out.put("errorId", JSONObject.NULL).put("fieldErrors", new JSONArray());
		if (r.flat && status != 200) out.put("error", msg);
		if (r.flat && data instanceof JSONObject) {
			JSONObject d = (JSONObject) data;
			for (Iterator<String> it = d.keys(); it.hasNext(); ) {
				String k = it.next();
				if (!out.has(k)) out.put(k, d.get(k));
			}
		}
		send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
	}

	// ---- request parsing: query string, form, multipart, JSON ----

	private static void parse(HttpExchange ex, Req r) throws Exception {
		form(ex.getRequestURI().getRawQuery(), r.params);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/")) {
			multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
		} else if (type.contains("json") && body.length > 0) {
			JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
			for (Iterator<String> it = json.keys(); it.hasNext(); ) {
				String k = it.next();
				r.params.put(k, json.get(k).toString());
			}
		} else {
			form(new String(body, StandardCharsets.UTF_8), r.params);
		}
	}

	private static void form(String text, Map<String, String> params) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			} catch (IllegalArgumentException notEncoded) {
				params.put(key, value);
			}
		}
	}

	private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

	private static void multipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2, next = indexOf(body, delim, start), head = indexOf(body, gap, start);
			if (next < 0 || head < 0 || head > next) break;
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			Matcher name = NAME.matcher(headers);
			if (name.find()) {
				byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
				if (FILE.matcher(headers).find()) r.files.put(name.group(1), content);
				else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** Seed art: a plain square in a colour taken from the name. */
	private static byte[] placeholder(String name) throws IOException {
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
