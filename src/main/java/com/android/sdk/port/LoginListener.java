/*
 * Callback for login and logout; SDKPaybase.getHYUserId reports status 0 with the uid.
 */
package com.android.sdk.port;

public interface LoginListener {

	public void onLoginCompleted(int status, String errMsg, String userId);

	public void onLogoutCompleted(int status, String errMsg, String userId);
}
