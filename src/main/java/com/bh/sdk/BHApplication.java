/*
 * Sets up the SDK configuration as early as the process allows, then passes application lifecycle
 * events to up to two proxy objects created by reflection. In attachBaseContext it loads all
 * configs through UnionSDKInterface and then builds proxies from the class names in the PROXY_NAME
 * and GAME_PROXY_NAME meta-data. It hands the base context to each proxy that was built. onCreate
 * registers this application with UnionSDKInterface before calling the proxies, and
 * onConfigurationChanged forwards the new configuration. Either proxy may be null, so every
 * forward is guarded.
 */
package com.bh.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.bh.sdk.utils.SDKTools;

public class BHApplication extends Application{
	private static final String PROXY_NAME = "U8_APPLICATION_PROXY_NAME";
	private static final String GAME_PROXY_NAME = "GAME_APPLICATION_PROXY_NAME";
	/**
	 * Prefix for meta-data class names that start with ".", so ".GameApp" becomes
	 * "com.platform.sdk.GameApp".
	 */
	private static final String DEFAULT_PKG_NAME = "com.platform.sdk";
	/**
	 * Set in attachBaseContext; null when the meta-data is absent or the class cannot be loaded or
	 * instantiated.
	 */
	private IApplicationListener listener;
	private IApplicationListenerTwo listenerTwo;
	@Override
	public void onCreate() {
		super.onCreate();
		// Registered before the proxies run, so a proxy's onProxyCreate can already reach this
		// instance through UnionSDKInterface.getApplication().
		UnionSDKInterface.getInstance().setApplication(this);
		if(listener != null){
			listener.onProxyCreate();
		}
		if(listenerTwo != null){
			listenerTwo.onProxyCreate(this);
		}
	}
	@Override
	public void attachBaseContext(Context base) {
		// Must come first: the config loading and the meta-data lookups that follow use this
		// application as a Context, which needs the base context attached.
		super.attachBaseContext(base);
		UnionSDKInterface.getInstance().initAllConfigs(base);
		listener = initProxyApplication();
		listenerTwo = initProxyApplicationTwo();
		if(listener != null){
			listener.onProxyAttachBaseContext(base);
		}
		if(listenerTwo != null){
			listenerTwo.onProxyAttachBaseContext(base);
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(listener != null){
			listener.onProxyConfigurationChanged(newConfig);
		}
		if(listenerTwo != null){
			listenerTwo.onProxyConfigurationChanged(newConfig);
		}
	}
	/**
	 * Loads the class named by GAME_PROXY_NAME through its no-argument constructor. A load or
	 * instantiation failure prints the stack trace and returns null, which leaves this proxy
	 * inactive.
	 */
	private IApplicationListenerTwo initProxyApplicationTwo() {
		String proxyAppNameTwo = SDKTools.getMetaData(this, GAME_PROXY_NAME);
		if(proxyAppNameTwo != null && !SDKTools.isNullOrEmpty(proxyAppNameTwo)){
			try {
				if(proxyAppNameTwo.startsWith(".")){
					proxyAppNameTwo = DEFAULT_PKG_NAME + proxyAppNameTwo;
				}
				Class c = Class.forName(proxyAppNameTwo);
				return (IApplicationListenerTwo)c.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	private IApplicationListener initProxyApplication() {
		String proxyAppName = SDKTools.getMetaData(this, PROXY_NAME);
		if(proxyAppName != null && !SDKTools.isNullOrEmpty(proxyAppName)){
			try {
				if(proxyAppName.startsWith(".")){
					proxyAppName = DEFAULT_PKG_NAME + proxyAppName;
				}
				Class c = Class.forName(proxyAppName);
				return (IApplicationListener)c.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * Returns the one LayoutParams object built with this application, so every caller shares and
	 * mutates the same instance.
	 */
	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

}
