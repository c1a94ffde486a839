package com.android.sdk.port;

import android.app.Activity;
import android.content.Intent;

/**
 * A channel's base: SDKPay hands it the role, the pay listener and the order, and calls the
 * lifecycle hooks, which do nothing here.
 */
public abstract class SDKPaybase {

	protected RoleBean mRoleBean;
	protected PayListener mPayListener;
	protected PayInfo mPayInfo;

	public abstract void initialize(Activity activity, InitInfo initInfo, InitListener initListener);

	public abstract void show(Activity activity, LoginListener loginListener);

	public abstract void logout(Activity activity, LoginListener logoutListener);

	public abstract void pay(Activity activity, PayInfo payInfo);

	public abstract void exitGame(Activity activity, RoleBean roleBean, ExitGameListener exitGameListener);

	public void enterGame(RoleBean roleBean) {
		mRoleBean = roleBean;
	}

	/** The channel has checked the sign-in: its uid is the game's user id. */
	public void getHYUserId(Activity activity, String uid, LoginListener loginListener) {
		loginListener.onLoginCompleted(0, null, uid);
	}

	/** The channel has reported the current order paid. */
	public void verifyPayResult(Activity activity) {
		mPayListener.onCompleted(0, mPayInfo);
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
