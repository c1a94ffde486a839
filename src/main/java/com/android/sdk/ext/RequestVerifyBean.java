/*
 * Holds four strings for a request: app id, key, user id and session id. Each has its own getter
 * and setter, and nothing checks them, so unset fields stay null.
 */
package com.android.sdk.ext;

public class RequestVerifyBean {

	private String appId;
	private String key;
	private String userId;
	private String sessionId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
