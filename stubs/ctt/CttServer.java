// Stand-in for the postal service's toll-debt lookup at www.ctt.pt, which can't be reached from here:
// a small working server on its own data. It serves the two addresses that the app uses:
//   /fepme/app/open/captcha.jspx                     a PNG with a fresh code, tied to a session cookie;
//                                                    each code drawn is printed on standard output
//   /fepme/app/open/getRegistrationPaymentInfo.jspx  ?registrations=PLATE&code=CODE, answered as JSON:
//                                                    {"rows":[{"matricula","validade","divida"}]} or {"message"}
// Each code is good once. The unpaid tolls are read from dividas.txt, one per line: plate;yyyy-MM-dd;amount.
// Start:  java stubs/ctt/CttServer.java PORT [DATA_FILE]   (DATA_FILE defaults to stubs/ctt/dividas.txt)
// The app reaches it through the JVM's settings http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
package ctt;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class CttServer {
	private static final String COOKIE = "JSESSIONID";
	private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, String> codes = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		int port = Integer.parseInt(args[0]);
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/ctt/dividas.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/fepme/app/open/captcha.jspx", CttServer::captcha);
		server.createContext("/fepme/app/open/getRegistrationPaymentInfo.jspx",
				exchange -> lookup(exchange, data));
		server.start();
		System.out.println("CttServer on port " + port);
		System.out.flush();
	}

	private static void captcha(HttpExchange exchange) throws IOException {
		String session = session(exchange);
		if (session == null) {
			session = Long.toHexString(RANDOM.nextLong());
			exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
		}
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			code.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
		}
		codes.put(session, code.toString());
		System.out.println(code);
		System.out.flush();

		BufferedImage image = new BufferedImage(140, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
		g.drawString(code.toString(), 20, 35);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static void lookup(HttpExchange exchange, Path data) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String session = session(exchange);
		String expected = session == null ? null : codes.remove(session);
		String plate = normalise(query.getOrDefault("registrations", ""));
		String json;
		if (expected == null || !expected.equals(query.get("code"))) {
			json = "{\"message\":\"O código de verificação está errado.\"}";
		} else {
			StringBuilder rows = new StringBuilder();
			List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
			for (String line : lines) {
				String[] fields = line.split(";");
				if (fields.length == 3 && !plate.isEmpty() && normalise(fields[0]).equals(plate)) {
					rows.append(rows.length() == 0 ? "" : ",").append("{\"matricula\":")
							.append(quote(fields[0])).append(",\"validade\":").append(quote(fields[1]))
							.append(",\"divida\":").append(quote(fields[2])).append('}');
				}
			}
			json = rows.length() == 0 ? "{\"message\":\"Não existem portagens por pagar.\"}"
					: "{\"rows\":[" + rows + "]}";
		}
		send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static String session(HttpExchange exchange) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals(COOKIE)) {
					return pair[1];
				}
			}
		}
		return null;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static String normalise(String plate) {
		return plate.toUpperCase().replaceAll("[^A-Z0-9]", "");
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
