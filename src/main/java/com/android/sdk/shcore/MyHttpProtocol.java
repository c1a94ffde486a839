package com.android.sdk.shcore;

public class MyHttpProtocol {

	/** The SDK server's base URL: the system property sdk.host, else this machine. */
	public static String getHost() {
		return System.getProperty("sdk.host", "http://127.0.0.1:8080/");
	}
}
