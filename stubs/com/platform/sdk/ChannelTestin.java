package com.platform.sdk;

import android.app.Activity;

/**
 * STAND-IN for a channel's test component (plugin type 3): it only records that it was created.
 */
public class ChannelTestin {
	public ChannelTestin(Activity activity) {
		ChannelSDK.record("testin " + activity.getClass().getSimpleName());
	}
}
