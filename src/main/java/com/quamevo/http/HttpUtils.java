/*
 * Blocking HTTP GET helper. Status 400 and above becomes an IOException; otherwise the whole body
 * is read in 4096-byte chunks and decoded as UTF-8. The connection is disconnected either way.
 */
package com.quamevo.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

	/**
	 * GET请求，返回UTF-8的响应内容；HTTP错误状态抛出IOException
	 */
	public static String doGetReturnString(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// getResponseCode sends the request, and it is checked before getInputStream, which
			// would throw on error codes.
			int code = conn.getResponseCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			conn.disconnect();
		}
	}
}
