/*
 * Wraps the developer_config key-value map. A null map is replaced by an empty one, so lookups
 * never throw: getString gives null for an absent key.
 */
package com.bh.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * developer_config.properties的键值，读不到配置时为空
 */
public class SDKConfigData {
	private Map<String, String> configs;

	public SDKConfigData(Map<String, String> configs) {
		this.configs = configs == null ? new HashMap<String, String>() : configs;
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getString(String key) {
		return configs.get(key);
	}

	/** 0 when the key is absent or not a number. */
	public int getInt(String key) {
		try {
			// " 12 " gives 12 after trim. An absent key makes trim throw on null, and "abc" fails
			// to parse; both land in the catch and give 0.
			return Integer.parseInt(configs.get(key).trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
