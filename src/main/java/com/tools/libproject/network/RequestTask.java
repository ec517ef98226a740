/*
 * Runs a NetworkManager request off the main thread. The request's callback turns the response
 * into a result, and any thrown exception becomes the result instead.
 */
package com.tools.libproject.network;

import android.os.AsyncTask;

import org.apache.http.HttpResponse;

/**
 * 网络请求线程
 * 
 */
public class RequestTask extends AsyncTask<Object, Integer, Object> {

	private NetworkManager request;

	public RequestTask(NetworkManager request) {
		this.request = request;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			HttpResponse response = HttpClientUtil.excute(request);
			return request.callback.handle(response);
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null from handle also counts as failure, so onFilure may receive null.
		if (result instanceof Exception || result == null) {
			request.callback.onFilure((Exception) result);
		} else {
			request.callback.onSuccess(result);
		}
	}

}
