/*
 * Callback that a channel's exitGame gets; it receives an int status.
 */
package com.android.sdk.port;

public interface ExitGameListener {

	public void onPendingExit(int status);
}
