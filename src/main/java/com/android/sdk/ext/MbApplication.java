/*
 * Passes application creation and base-context attachment to the TYRSDK singleton through the
 * IAppLifecycleListener proxy methods, running the Application super method and a log line before
 * each hand-off. The terminate, low-memory and configuration hooks do nothing.
 */
package com.android.sdk.ext;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.android.sdk.port.IAppLifecycleListener;
import com.android.sdk.util.SDKDebug;
import com.tygrm.sdk.core.TYRSDK;

public class MbApplication extends Application implements IAppLifecycleListener {

	@Override
	public void proxyOnCreate() {
		super.onCreate();
		SDKDebug.rlog("MbApplication.onCreate()");
		TYRSDK.getInstance().onAppCreate(this);
	}

	@Override
	public void proxyAttachBaseContext(Context base) {
		super.attachBaseContext(base);
		SDKDebug.rlog("MbApplication.onAttachBaseContext()");
		TYRSDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void proxyOnTerminate() {

	}

	@Override
	public void proxyOnLowMemory() {

	}

	@Override
	public void proxyOnConfigurationChanged(Configuration newConfig) {

	}
}
