/*
 * Receives the host Activity's lifecycle, back-key, result and permission events.
 * UnionSDKInterface forwards its same-named methods to the callback set with setActivityCallback,
 * and drops them when none is set.
 */
package com.bh.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityListener {
	/**ActivityResult*/
	void onActivityResult(int requestCode, int resultCode, Intent data);
	/**返回键*/
	void onBackPressed();
	/**Activity生命周期函数*/
	void onPause();
	/**Activity生命周期函数*/
	void onResume();
	/**Activity生命周期函数*/
	void onStart();
	/**Activity生命周期函数*/
	void onNewIntent(Intent intent);
	/**Activity生命周期函数*/
	void onStop();
	/**Activity生命周期函数*/
	void onDestroy();
	/**Activity生命周期函数*/
	void onRestart();
	/**Activity生命周期函数*/
	void onSaveInstanceState(Bundle outSate);
	/**Activity生命周期函数*/
	void onConfigurationChanged(Configuration newConfig);
	/**授权结果回调*/
	void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults);  
}
