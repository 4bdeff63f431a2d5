// Stand-in for the game's login-check server, run in-process on 127.0.0.1: it answers
// "success" when ChannelUserId and Token are both given and not empty, else "fail".
package com.veldania.mrzr.loginserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginCheckServer {

	public static final String PATH = "/heroes2/quick/logincheck.php";

	// Starts on a free port and gives the "host:port" to put in the login-check setting.
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			boolean ok = !query.getOrDefault("ChannelUserId", "").isEmpty() && !query.getOrDefault("Token", "").isEmpty();
			byte[] body = (ok ? "success" : "fail").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "127.0.0.1:" + server.getAddress().getPort();
	}
}
