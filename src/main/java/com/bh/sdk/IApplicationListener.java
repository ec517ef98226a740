/*
 * Proxy that BHApplication builds from PROXY_NAME meta-data and drives from its own lifecycle
 * callbacks.
 */
package com.bh.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

	public abstract void onProxyCreate();

	public abstract void onProxyAttachBaseContext(Context base);

	public abstract void onProxyConfigurationChanged(Configuration newConfig);

}
