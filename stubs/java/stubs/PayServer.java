/*
 * Stand-in for the game's pay server, which is not here: a small HTTP server on a loopback port
 * that serves the products of a JSON file ({"list":[{id, subject, subject_ext, info, amount, type}]})
 * and signs orders for them, in the form AlipayAPI reads.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayServer implements AutoCloseable {

	private final JSONArray products;
	private final HttpServer server;

	public PayServer(Path productsFile) throws IOException, JSONException {
		products = new JSONObject(Files.readString(productsFile)).getJSONArray("list");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The base address for AlipayAPI: it already holds a query string. */
	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/pay?game=hjsg";
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String body;
		try {
			body = "get_product_list".equals(query.get("m")) ? new JSONObject().put("list", products).toString()
					: "get_pay_info".equals(query.get("m")) ? payInfo(query.get("id")) : null;
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] bytes = (body == null ? "unknown request" : body).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String payInfo(String id) throws JSONException {
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			if (String.valueOf(product.getInt("id")).equals(id)) {
				String orderInfo = "out_trade_no=" + System.nanoTime() + "&subject=" + product.getString("subject")
						+ "&total_fee=" + product.getString("amount");
				return new JSONObject().put("orderinfo", orderInfo).put("sign", sign(orderInfo)).toString();
			}
		}
		return "-1";
	}

	private static String sign(String orderInfo) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(orderInfo.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(digest);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
