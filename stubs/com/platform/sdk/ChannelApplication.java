/*
 * Records each application proxy callback through ChannelSDK.record, doing nothing else.
 */
package com.platform.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.bh.sdk.IApplicationListener;

/**
 * STAND-IN for a channel's application proxy (U8_APPLICATION_PROXY_NAME): prints what BHApplication
 * forwards.
 */
public class ChannelApplication implements IApplicationListener {
	@Override
	public void onProxyCreate() {
		ChannelSDK.record("ChannelApplication.onProxyCreate");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		ChannelSDK.record("ChannelApplication.onProxyAttachBaseContext");
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		ChannelSDK.record("ChannelApplication.onProxyConfigurationChanged");
	}
}
