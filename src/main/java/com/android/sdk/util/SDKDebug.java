package com.android.sdk.util;

import android.util.Log;

public class SDKDebug {

	public static final String TAG = "SDKDebug";

	/** What the SDK layer does, kept in release builds too. */
	public static void rlog(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
