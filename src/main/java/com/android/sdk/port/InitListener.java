/*
 * Callback that SDKPay.init hands to the channel's initialize with a status and info.
 */
package com.android.sdk.port;

public interface InitListener {

	public void initCompleted(int status, InitInfo info);
}
