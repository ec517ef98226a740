package com.tools.libproject.data;

import org.json.JSONObject;

/**
 * Reads fields of a JSON reply. A missing key, an empty or a broken reply give "" and 0.
 */
public class JJJson {

	private JSONObject json;

	public JJJson(String jsonStr) {
		try {
			json = new JSONObject(jsonStr);
		} catch (Exception e) {
			json = new JSONObject();
		}
	}

	/**
	 * 字段的文本，数字与嵌套对象也以文本返回
	 */
	public String JsonString(String key) {
		return json.optString(key, "");
	}

	/**
	 * 字段的整数值，"100"这样的文本也可
	 */
	public int JsonInt(String key) {
		return json.optInt(key, 0);
	}
}
