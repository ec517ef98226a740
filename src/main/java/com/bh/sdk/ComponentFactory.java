/*
 * Maps plugin type numbers to class names read from the plugin_config.xml asset, and builds plugin
 * instances from those names by reflection. initAll must run before initComponent; otherwise the
 * map is empty and every type is reported as unsupported. initComponent calls the class's
 * constructor that takes an Activity and passes UnionSDKInterface's current activity, so that
 * activity should be set first. getSDKConfigData separately wraps developer_config.properties in
 * an SDKConfigData and turns on UnionSDKInterface's beta mode when that file yields null.
 */
package com.bh.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.bh.sdk.utils.SDKTools;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 初始化接入sdk的平台时，用户的登录，支付等需要用到的参数信息
 */
public class ComponentFactory {
	/**初始化时保存渠道sdk与平台的映射关系*/
	private Map<Integer, String> supportedComponents;
	private ComponentFactory(){
		// Keyed by plugin type; a later plugin entry with the same type overwrites the earlier
		// name.
		supportedComponents = new HashMap<Integer, String>();
	}
	
	private static ComponentFactory instance;
	/**
	 * Lazily creates the single instance on first call.
	 */
	public static ComponentFactory getInstance() {
		if(instance == null) {
			instance = new ComponentFactory();
		}
		
		return instance;
	}
	/**初始化渠道与平台的信息*/
	public void initAll(Context context) {
		// A parse exception is logged. Plugins read before the failure stay registered, and
		// the rest make initComponent return null.
		try {
			loadComponentInfo(context);
		} catch (Exception e) {
			Log.e("UnionSDKLog", "plugin_config.xml could not be read", e);
		}
	}
	
	/**判断渠道在平台里是否存在*/
	private boolean isSupportComponent(int pluginType) {
		return supportedComponents.containsKey(pluginType);
	}
	
	/**
	 * Returns null for a type that no plugin entry registered.
	 */
	private String getComponentName(int pluginType) {
		if(supportedComponents.containsKey(pluginType)) {
			return supportedComponents.get(pluginType);
		}
		return null;
	}
	public SDKConfigData getSDKConfigData(Context context){
		Map<String, String> configs = SDKTools.getAssetPropConfig(context, "developer_config.properties");
		// A null config turns on beta mode, which makes getGameID read meta-data and
		// getCurrChannel return "2001". SDKConfigData is still built, with the null map.
		if(configs==null){
			UnionSDKInterface.getInstance().IsBeta=true;
		}
		SDKConfigData developInfo = new SDKConfigData(configs);
		return developInfo;
	}
	/**反射查找渠道实例化*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object initComponent(int pluginType){
		Class clazz = null;
		try {
			// An unknown type logs and returns null instead of throwing, so callers must
			// null-check the result.
			if(!isSupportComponent(pluginType)){
				Log.e("UnionSDKLog", "The config of the UnionSDK is not support plugin type:" + pluginType);
				return null;
			}
			String componentName = getComponentName(pluginType);
			clazz = Class.forName(componentName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		try {
			// The class must declare a constructor taking an Activity. A missing constructor, or
			// an exception thrown inside it, is printed and ends in null.
			Constructor ct = clazz.getDeclaredConstructor(Activity.class);
			return ct.newInstance(UnionSDKInterface.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**解析渠道配置xml文档*/
	private void loadComponentInfo(Context context) {
		String xmlStr = SDKTools.getAssetConfigs(context, "plugin_config.xml");
		XmlPullParser xml=Xml.newPullParser();
		try {
			xml.setInput(new StringReader(xmlStr));
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String nodeName = xml.getName();
					if ("plugin".equals(nodeName)) {
						// Attributes are read by position, not by name. For <plugin name="a.B"
						// type="1"/>, type 1 maps to "a.B", so the attribute order in the XML
						// matters. A non-numeric type throws NumberFormatException, which is not
						// caught here and ends parsing in initAll.
						String name = xml.getAttributeValue(0);
						int type = Integer.parseInt(xml.getAttributeValue(1));
						supportedComponents.put(type, name);
						Log.e("UnionSDKLog", "Curr Supported Plugin: " + type + "; name:" + name);
					}
					break;
				default:
					break;
				}
				// Advances to the next parser event; the loop stops at END_DOCUMENT.
				eventType = xml.next();
			}
			
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
