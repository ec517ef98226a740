/*
 * Static helpers with no state of their own except one private SharedPreferences file of boolean
 * flags. The config readers turn any failure into null, and most device queries turn a failure
 * into an empty string, so callers test for null or "" rather than catch exceptions.
 * getAssetPropConfig builds on getAssetConfigs, and the network and Wi-Fi queries share the two
 * private system-service lookups.
 */
package com.bh.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 工具类：配置读取、设备信息、日志与事件标记
 */
public class SDKTools {
	private static final String TAG = "UnionSDKLog";
	private static final String PREFS_NAME = "BHDataBreakpoint";

	/**
	 * Value of the application's meta-data as text (aapt stores numbers as numbers); null when
	 * absent.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			// A missing package, or an application with no meta-data bundle, throws in this chain
			// and ends in the catch as null.
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			// String.valueOf keeps a numeric meta-data value as text, so 123 comes back as "123"
			// and not as null.
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isNullOrEmpty(String str) {
		// A string of only spaces counts as empty too.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * The asset read as properties; null when it cannot be read.
	 */
	public static Map<String, String> getAssetPropConfig(Context context, String assetName) {
		String text = getAssetConfigs(context, assetName);
		// An asset that cannot be read gives null, not an empty map.
		if (text == null) {
			return null;
		}
		Properties props = new Properties();
		try {
			// The text was already decoded as UTF-8, and Properties reads it from a Reader, so
			// non-ASCII values keep their characters instead of the ISO-8859-1 decoding that
			// Properties uses for a byte stream.
			props.load(new StringReader(text));
		} catch (Exception e) {
			return null;
		}
		// The result is a plain HashMap copied from the properties, so callers may change it.
		Map<String, String> map = new HashMap<String, String>();
		for (String name : props.stringPropertyNames()) {
			map.put(name, props.getProperty(name));
		}
		return map;
	}

	/**
	 * The asset as text; null when it cannot be read.
	 */
	public static String getAssetConfigs(Context context, String assetName) {
		try {
			InputStream in = context.getAssets().open(assetName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads in 4 KB chunks until read returns -1 at the end of the asset.
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static void logd(String msg) {
		Log.d(TAG, msg);
	}

	public static void loge(String msg) {
		Log.e(TAG, msg);
	}

	/**
	 * 推广渠道号，取自meta-data CPSID，没有时为空
	 */
	public static String GetCPSID(Context context) {
		String cpsid = getMetaData(context, "CPSID");
		// A missing CPSID gives "" instead of null.
		return cpsid == null ? "" : cpsid;
	}

	public static String GetAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String GetTime(Context context) {
		// Fourteen digits: a four-digit year, then two digits each for month, day, hour, minute
		// and second, in the default time zone. Locale.US keeps the digits ASCII.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		// True only when there is an active network and it is connected; a missing
		// ConnectivityManager counts as offline.
		return info != null && info.isConnected();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	private static WifiInfo wifi(Context context) {
		return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
	}

	public static String getMacAddress(Context context) {
		try {
			// Any exception, such as a missing WifiManager, gives "".
			return wifi(context).getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	public static String GetVersionName(Context context) {
		try {
			// Any exception here, such as a missing package, gives "".
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * true when the server's dotted version is newer than the local one, e.g. "1.2" against "1.10".
	 */
	public static boolean CompareVersion(String local, String server) {
		String[] l = local.split("\\.");
		String[] s = server.split("\\.");
		// Parts are compared numerically from the left, and a missing part counts as 0. For "1.2"
		// against "1.10", part 1 is 10 - 2 = 8 > 0, so the result is true. "1.0" against "1.0.0"
		// finds no difference and gives false.
		for (int i = 0; i < Math.max(l.length, s.length); i++) {
			// The difference is server minus local, so a positive first difference means the
			// server is newer.
			int diff = versionPart(s, i) - versionPart(l, i);
			if (diff != 0) {
				return diff > 0;
			}
		}
		return false;
	}

	private static int versionPart(String[] parts, int i) {
		// Non-digits are removed, so "0-beta" counts as 0, and a part with no digits at all also
		// counts as 0.
		String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	public static String getDeviceType() {
		return Build.MODEL;
	}

	public static String getDeviceRelease() {
		return Build.VERSION.RELEASE;
	}

	public static String GetIp(Context context) {
		try {
			int ip = wifi(context).getIpAddress();
			return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getNetType(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Gives "" when no network is active, otherwise the type name such as "WIFI".
		return info == null ? "" : info.getTypeName();
	}

	public static String getdisplay(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width then height in pixels, e.g. "1080*1920".
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static String AvailMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// Integer division into whole MiB, so 1610612736 bytes gives "1536MB" and any fraction is
		// dropped.
		return mi.availMem / (1024 * 1024) + "MB";
	}

	public static String getSDCardMemory() {
		try {
			StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Same whole-MiB rounding; a failure to read the storage gives "".
			return sf.getAvailableBytes() / (1024 * 1024) + "MB";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 事件是否已上报
	 */
	public static boolean getSharedPreferences(Context context, String key) {
		// Gives false for a key that was never stored.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void putSharedPreferences(Context context, String key, boolean value) {
		// commit writes synchronously, so a later getSharedPreferences call sees the new flag; its
		// boolean result is ignored.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
}
