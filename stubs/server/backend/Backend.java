// Stand-in for the app's backend (a server that cannot be had): answers the app's requests from
// the plain data file beside it, on the JDK's own HTTP server.
// Alone: java stubs/server/backend/Backend.java [port] (from the project's root).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
	private final List<String[]> data = new ArrayList<String[]>();
	private final List<String> advice = new ArrayList<String>();

	public Backend(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				data.add(line.split("\\|", -1));
			}
		}
	}

	// port 0 takes a free one; returns the address to give the app
	public String start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
		byte[] bytes = answer(q.getOrDefault("a", ""), q, base).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String[] find(String kind, String key) {
		for (String[] row : data) {
			if (row[0].equals(kind) && row[1].equals(key)) {
				return row;
			}
		}
		return null;
	}

	private String answer(String a, Map<String, String> q, String base) {
		String id = q.getOrDefault("id", "");
		switch (a) {
		case "ad_new": {
			String[] ad = find("ad", id);
			return ad == null ? "" : "{\"ad\":" + json(base + "?a=page&id=ad" + id) + "}";
		}
		case "article_show": {
			// article|id|modelid|catid|title|thumb|commentid|text
			String[] r = find("article", id);
			if (r == null || !r[2].equals(q.get("modelid"))) {
				return "";
			}
			String page = json(base + "?a=page&id=" + id);
			return "{\"id\":" + json(id) + ",\"catid\":" + json(r[3]) + ",\"title\":"
					+ json(r[4]) + ",\"thumb\":" + json(base + r[5]) + ",\"url\":" + page
					+ ",\"urls\":" + page + ",\"commentid\":" + json(r[6]) + "}";
		}
		case "version": {
			String latest = find("version", "latest")[2];
			return latest.equals(q.get("version")) ? "" : latest;
		}
		case "login": {
			// user|name|password|userid|integration
			String[] u = find("user", q.getOrDefault("username", ""));
			if (u == null || !u[2].equals(q.get("password"))) {
				return "";
			}
			return "{\"userid\":" + json(u[3]) + ",\"username\":" + json(u[1])
					+ ",\"integration\":" + json(u[4]) + "}";
		}
		case "advice":
			advice.add(q.get("content"));
			return "1";
		case "comment": {
			String cid = q.getOrDefault("commentid", "");
			if (!q.getOrDefault("content", "").isEmpty()) {
				data.add(new String[] { "comment", cid, q.get("content") });
			}
			StringBuilder list = new StringBuilder();
			for (String[] row : data) {
				if (row[0].equals("comment") && row[1].equals(cid)) {
					list.append(list.length() == 0 ? "" : ",").append(json(row[2]));
				}
			}
			return "[" + list + "]";
		}
		case "recommend": {
			StringBuilder html = new StringBuilder("<html><body><h1>推荐应用</h1><ul>");
			for (String[] row : data) {
				if (row[0].equals("app")) {
					html.append("<li>").append(row[1]).append(": ").append(row[2]).append("</li>");
				}
			}
			return html.append("</ul></body></html>").toString();
		}
		case "page": {
			String[] r = id.startsWith("ad") ? find("ad", id.substring(2)) : find("article", id);
			return r == null ? "" : "<html><body><h1>" + (r.length > 4 ? r[4] : "广告")
					+ "</h1><p>" + r[r.length - 1] + "</p></body></html>";
		}
		default:
			return "";
		}
	}

	private static String json(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws Exception {
		Backend backend = new Backend("stubs/server/backend/data.txt");
		System.out.println("backend at " + backend.start(
				args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}
}
