/*
 * Callbacks for a request: handle converts the HttpResponse, then success or failure gets the
 * outcome.
 */
package com.tools.libproject.network;

import org.apache.http.HttpResponse;

public interface ICallback {
	
	/**
	 * 请求成功接口
	 */
	public void onSuccess(Object object);
	
	/**
	 * 请求失败接口
	 */
	public void onFilure(Exception e);
	

	public Object handle(HttpResponse response);
	
}
