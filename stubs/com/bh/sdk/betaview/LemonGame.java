package com.bh.sdk.betaview;

import android.app.Activity;

import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * STAND-IN for the client of the outside sign-in service that the test channel's login screen
 * registers through; that service cannot be had here. It registers the given device id and
 * answers lmcode 0 with a user_id and sign computed from it, or a non-zero lmcode when the id is
 * empty. The union server stand-in checks the sign with {@link #sign(String)}.
 */
public class LemonGame {

	public interface ILoginListener {
		void onComplete(int lmcode, String message, String data);
	}

	public static void autoRegist(Activity activity, String deviceId, ILoginListener listener) {
		if (deviceId == null || deviceId.isEmpty()) {
			listener.onComplete(1, "device id is empty", "");
			return;
		}
		try {
			String userId = "lm" + digest(deviceId).substring(0, 12);
			listener.onComplete(0, "success",
					new JSONObject().put("user_id", userId).put("sign", sign(userId)).toString());
		} catch (Exception e) {
			listener.onComplete(2, e.toString(), "");
		}
	}

	/** The sign issued with a user id. */
	public static String sign(String userId) throws Exception {
		return digest("lemon:" + userId);
	}

	private static String digest(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
