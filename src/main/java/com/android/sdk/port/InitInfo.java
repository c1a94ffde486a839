/*
 * Carries an app id and an orientation into a channel's initialize; nothing here reads them back.
 */
package com.android.sdk.port;

public class InitInfo {

	private String appid;
	private int orientation;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
