// Stand-in for the game's score server, which can't be had: it keeps the submitted scores in
// memory for as long as it runs and answers the two requests the game makes. JDK only.
// Start: java stubs/ScoreServer.java PORT   (listens on 127.0.0.1; the game reaches it through
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so requests arrive with absolute URIs).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	static final List<Map<String, String>> scores = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/backend/scoresubmission.asp", exchange -> {
			synchronized (scores) {
				scores.add(query(exchange));
			}
			reply(exchange, "OK");
		});
		server.createContext("/backend/globalhighscore.asp", exchange -> {
			Map<String, String> ask = query(exchange);
			List<Map<String, String>> best = new ArrayList<>();
			synchronized (scores) {
				for (Map<String, String> s : scores) {
					if (s.get("game").equals(ask.get("game")) && s.get("series").equals(ask.get("series"))) {
						best.add(s);
					}
				}
			}
			best.sort((a, b) -> Integer.parseInt(b.get("score")) - Integer.parseInt(a.get("score")));
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < Math.min(best.size(), Integer.parseInt(ask.get("top"))); i++) {
				body.append(i == 0 ? "" : "~~").append(best.get(i).get("name")).append("~~").append(best.get(i).get("score"));
			}
			reply(exchange, body.toString());
		});
		server.start();
		System.out.println("score server stand-in on 127.0.0.1:" + args[0]);
	}

	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> fields = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}

	static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
