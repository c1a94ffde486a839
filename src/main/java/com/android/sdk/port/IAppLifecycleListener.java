/*
 * Gets the application events that ProxyApplication forwards, each after the Application
 * superclass method has run.
 */
package com.android.sdk.port;

import android.content.Context;
import android.content.res.Configuration;

public interface IAppLifecycleListener {

	public void proxyOnCreate();

	public void proxyAttachBaseContext(Context base);

	public void proxyOnTerminate();

	public void proxyOnLowMemory();

	public void proxyOnConfigurationChanged(Configuration newConfig);
}
