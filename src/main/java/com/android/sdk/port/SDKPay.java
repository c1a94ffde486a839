/*
 * A lazily created singleton forwards init, login, logout, pay, role and lifecycle calls to one
 * channel, the ThirdPayRealize_MB instance. Every getInstance call replaces the stored activity,
 * and init, pay and the lifecycle hooks use that stored activity. login, logout and exitGame pass
 * on the activity given to them instead, and enterGame ignores its activity. pay and exitGame
 * write the channel's shared mRoleBean field, and pay also writes mPayListener and mPayInfo, so
 * the channel can answer later through verifyPayResult.
 */
package com.android.sdk.port;

import android.app.Activity;
import android.content.Intent;

import com.android.sdk.ext.ThirdPayRealize_MB;
import com.android.sdk.util.SDKDebug;

/**
 * Routes every game call to the channel, with the newest activity given to getInstance.
 */
public class SDKPay {

	private static SDKPay instance;
	private final SDKPaybase channel = ThirdPayRealize_MB.getInstance();
	private Activity activity;

	public static SDKPay getInstance(Activity activity) {
		if (instance == null) {
			instance = new SDKPay();
		}
		instance.activity = activity;
		return instance;
	}

	public void init(InitInfo initInfo, InitListener initListener) {
		channel.initialize(activity, initInfo, initListener);
	}

	public void login(Activity activity, LoginListener loginListener) {
		channel.show(activity, loginListener);
	}

	public void logout(Activity activity, LoginListener logoutListener) {
		channel.logout(activity, logoutListener);
	}

	public void pay(PayInfo payInfo, RoleBean roleBean, PayListener payListener) {
		// These are set before channel.pay, so a result delivered during that call already finds
		// its listener and order.
		channel.mRoleBean = roleBean;
		channel.mPayListener = payListener;
		channel.mPayInfo = payInfo;
		channel.pay(activity, payInfo);
	}

	public void enterGame(Activity activity, RoleBean roleBean) {
		channel.enterGame(roleBean);
	}

	public void exitGame(Activity activity, RoleBean roleBean, ExitGameListener exitGameListener) {
		channel.mRoleBean = roleBean;
		channel.exitGame(activity, roleBean, exitGameListener);
	}

	/**
	 * Only logged; the channel is not told.
	 */
	public void createRole(String appid, String roleid) {
		SDKDebug.rlog("SDKPay.createRole(): appid = " + appid + " roleid = " + roleid);
	}

	public void onStart() {
		channel.onStart(activity);
	}

	public void onResume() {
		channel.onResume(activity);
	}

	public void onPause() {
		channel.onPause(activity);
	}

	public void onStop() {
		channel.onStop(activity);
	}

	public void onRestart() {
		channel.onRestart(activity);
	}

	public void onDestroy() {
		channel.onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		channel.onNewIntent(activity, intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		channel.onActivityResult(activity, requestCode, resultCode, data);
	}
}
