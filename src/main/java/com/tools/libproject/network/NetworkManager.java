/*
 * Describes one request. url and mode are fixed when the object is built; the form pairs and the
 * callback are set before execute. The fields are package-private so that the request runner
 * classes in this package read them directly.
 */
package com.tools.libproject.network;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 一次网络请求：地址、方式、表单参数与回调
 */
public class NetworkManager {

	public enum NetworkMode {
		GET, POST
	}

	String url;
	NetworkMode mode;
	List<NameValuePair> entity;
	ICallback callback;

	public NetworkManager(String url, NetworkMode mode) {
		this.url = url;
		this.mode = mode;
	}

	public void setEntity(List<NameValuePair> entity) {
		this.entity = entity;
	}

	public void setCallback(ICallback callback) {
		this.callback = callback;
	}

	/**
	 * 在后台线程请求，结果回到主线程的回调
	 */
	public void execute() {
		// Each execute starts a new RequestTask. The tests see the callback run on the main
		// thread.
		new RequestTask(this).execute();
	}
}
