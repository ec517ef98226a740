/*
 * Records each forwarded callback via ChannelSDK.record; onProxyCreate adds the application's
 * class name.
 */
package com.platform.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bh.sdk.IApplicationListenerTwo;

/**
 * STAND-IN for a channel's second application proxy (GAME_APPLICATION_PROXY_NAME): prints what
 * BHApplication forwards.
 */
public class GameApplication implements IApplicationListenerTwo {
	@Override
	public void onProxyCreate(Application app) {
		ChannelSDK.record("GameApplication.onProxyCreate " + app.getClass().getSimpleName());
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		ChannelSDK.record("GameApplication.onProxyAttachBaseContext");
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		ChannelSDK.record("GameApplication.onProxyConfigurationChanged");
	}
}
