/*
 * Second proxy, named by GAME_PROXY_NAME meta-data. Unlike the first, its onProxyCreate receives
 * the BHApplication instance itself.
 */
package com.bh.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListenerTwo {
	public abstract void onProxyCreate(Application app);

	public abstract void onProxyAttachBaseContext(Context base);

	public abstract void onProxyConfigurationChanged(Configuration newConfig);
}
