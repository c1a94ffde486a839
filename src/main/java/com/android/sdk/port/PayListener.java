/*
 * Callback for a pay; verifyPayResult reports status 0 with the stored PayInfo.
 */
package com.android.sdk.port;

public interface PayListener {

	public void onCompleted(int status, PayInfo payInfo);
}
