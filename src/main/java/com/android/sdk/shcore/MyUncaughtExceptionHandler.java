package com.android.sdk.shcore;

import android.util.Log;

public class MyUncaughtExceptionHandler {

	/** Logs the error under the tag. */
	public static void writeError(Throwable e, String tag) {
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}
}
