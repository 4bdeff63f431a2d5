package com.veldania.mrzr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebUtil {

	/**
	 * POSTs to the url, with timeoutMs for connecting and for reading, and gives back the response
	 * body as text.
	 */
	public static String postData(String url, int timeoutMs) throws IOException {
		// A malformed url throws before the try, so no connection is left to disconnect.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeoutMs);
			// The read timeout bounds each wait for data, not the whole download.
			conn.setReadTimeout(timeoutMs);
			// For an HTTP error status this throws IOException, so the caller gets no body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
