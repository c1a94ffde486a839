/*
 * Each post call starts a new thread and sends one request, so one object can post more than once.
 * The listener runs on that thread, not the caller's, and is called once after the request. It
 * gets EVENT_OK and the body only on HTTP 200; any other status, or an exception, gives
 * EVENT_FAILED and a null body.
 */
package com.android.sdk.shcore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * POSTs a JSON object on a background thread and hands the answer to the listener there.
 */
public class MyHttpPost {

	public static final int EVENT_OK = 1;
	public static final int EVENT_FAILED = -1;

	private final String url;
	private final JSONObject postValues;
	private final MyHttpListener listener;

	public MyHttpPost(String url, JSONObject postValues, MyHttpListener listener) {
		this.url = url;
		this.postValues = postValues;
		this.listener = listener;
	}

	public void post() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String recvStr = null;
				// Stays EVENT_FAILED unless the 200 branch completes, so errors and other statuses
				// fail alike.
				int eventCode = EVENT_FAILED;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					try (OutputStream out = conn.getOutputStream()) {
						out.write(postValues.toString().getBytes(StandardCharsets.UTF_8));
					}
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						try (InputStream in = conn.getInputStream()) {
							recvStr = new String(in.readAllBytes(), StandardCharsets.UTF_8);
						}
						// Set only after the whole body is read, so a read failure still reports
						// EVENT_FAILED.
						eventCode = EVENT_OK;
					}
					conn.disconnect();
				} catch (Exception e) {
					MyUncaughtExceptionHandler.writeError(e, "MyHttpPost " + url);
				}
				listener.onCompleted(recvStr, eventCode);
			}
		}).start();
	}
}
