/*
 * Puts the game's side of the SDK in one Activity. onCreate registers two logging proxies as
 * LTUnionSDK's SDK listener and activity callback, and only then calls LTUnionSDKInit. Every
 * lifecycle override passes the same event to the UnionSDKInterface singleton. Each callback
 * either proxy gets becomes one text line, which is printed and appended to received, and
 * GameHost.await and the tests poll that list to see what the SDK reported.
 */
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bh.sdk.IActivityListener;
import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The example game's Activity: it does a game's part and no more. It registers listeners that print
 * every callback, starts the SDK and forwards its lifecycle to UnionSDKInterface.
 */
public class GameActivity extends Activity {
	/** Every callback the game's listeners got, as printed. */
	public final List<String> received = new CopyOnWriteArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both listeners are set before LTUnionSDKInit on the next lines, so any callback sent
		// during init already has a receiver.
		LTUnionSDK.getInstance().LTUnionSDKListener(printing(UnionSDKListener.class));
		LTUnionSDK.getInstance().LTsetActivityCallback(printing(IActivityListener.class));
		LTUnionSDK.getInstance().LTUnionSDKInit(this);
	}

	/** A listener that prints each call: its name, the code and message, an entity's uid. */
	private <T> T printing(Class<T> type) {
		// The handler returns null for every method, so it only works for listener methods that
		// return void or an object type; a method returning a primitive would get a
		// NullPointerException when the null is unboxed.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			StringBuilder line = new StringBuilder(method.getName());
			// Proxy passes null args for a method with no parameters, so onStart() prints just
			// "onStart", while LTUnionSDKLoginCallBack(4, msg, entity) prints
			// "LTUnionSDKLoginCallBack 4 <msg> uid=<uid>".
			for (Object arg : args == null ? new Object[0] : args) {
				// An entity is shown only by its uid; any other argument goes through
				// StringBuilder.append, so a null prints as "null", which is the ending the
				// login-failure tests expect.
				line.append(' ').append(arg instanceof LTEntity ? "uid=" + ((LTEntity) arg).getUid() : arg);
			}
			System.out.println("game got: " + line);
			// received is a CopyOnWriteArrayList, so a test can stream it while callbacks keep
			// adding lines.
			received.add(line.toString());
			return null;
		}));
	}

	@Override
	protected void onStart() {
		super.onStart();
		UnionSDKInterface.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		UnionSDKInterface.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UnionSDKInterface.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		UnionSDKInterface.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		UnionSDKInterface.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UnionSDKInterface.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UnionSDKInterface.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UnionSDKInterface.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The SDK sees the back press before super, and super may finish the Activity; every other
		// override calls super first.
		UnionSDKInterface.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		UnionSDKInterface.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		UnionSDKInterface.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		UnionSDKInterface.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
