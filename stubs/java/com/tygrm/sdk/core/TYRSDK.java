/*
 * Stand-in for the channel SDK TYRSDK (sign-in and billing), which is not rebuilt here. It logs
 * what it gets under the tag TYRSDK, initializes at once, signs in a guest with an id and a token
 * of its own, has no exit dialog, and answers every payment unpaid.
 */
package com.tygrm.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.UUID;

public class TYRSDK {

	public static final String TAG = "TYRSDK";
	private static final TYRSDK instance = new TYRSDK();
	private int guests;

	/** The listener given to TYRInit: every answer goes to it. */
	public TYRSDKListener listener;

	public static TYRSDK getInstance() {
		return instance;
	}

	private static void log(String msg) {
		Log.i(TAG, msg);
	}

	public void onAppAttachBaseContext(Application application, Context base) {
		log("onAppAttachBaseContext " + application.getClass().getSimpleName());
	}

	public void onAppCreate(Application application) {
		log("onAppCreate " + application.getClass().getSimpleName());
	}

	public void TYRInit(Activity activity, TYRSDKListener listener) {
		log("TYRInit");
		this.listener = listener;
		listener.onInitChange(1, "init success");
	}

	public void login() {
		String sID = "guest" + (++guests);
		log("login " + sID);
		listener.onLoginChange(2, new TYRLoginBean(sID, UUID.randomUUID().toString()));
	}

	public void setGameLogOut(Activity activity) {
		log("setGameLogOut");
		listener.onLogout();
	}

	public void onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack callBack) {
		log("onKeyDown " + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			callBack.onGameExcit();
		}
	}

	public void pay(TYRPayGameParams params) {
		log("pay " + params);
		listener.onPayResult(5, new TYRPayBean());
	}

	public void reportedRoleInfo(TYRUploadInfo info) {
		log("reportedRoleInfo " + info);
	}

	public void onStart(Activity activity) {
		log("onStart");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onNewIntent(Intent intent, Activity activity) {
		log("onNewIntent " + intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}
}
