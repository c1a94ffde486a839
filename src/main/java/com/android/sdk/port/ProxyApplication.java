/*
 * Each override calls the framework's method first and only then the listener, so the listener
 * always sees a context that is already attached and created.
 */
package com.android.sdk.port;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.android.sdk.ext.MbApplication;

/**
 * The manifest's application: hands each application event to the channel's MbApplication.
 */
public class ProxyApplication extends Application {

	/**
	 * Built when the Application object is constructed, before attachBaseContext, so it exists in
	 * time for the first forwarded event.
	 */
	private final IAppLifecycleListener listener = new MbApplication();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		listener.proxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		listener.proxyOnCreate();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		listener.proxyOnTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		listener.proxyOnLowMemory();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.proxyOnConfigurationChanged(newConfig);
	}
}
