package com.android.sdk.shcore;

public interface MyHttpListener {

	/** eventCode is MyHttpPost.EVENT_OK with the answer's body, else MyHttpPost.EVENT_FAILED. */
	public void onCompleted(String recvStr, int eventCode);
}
