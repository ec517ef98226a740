/*
 * Runs one blocking request described by a NetworkManager. It uses a new client for each call,
 * with 15 s connect and read timeouts, and returns the raw response. Any failure, including a
 * timeout, is thrown to the caller.
 */
package com.tools.libproject.network;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * Runs a NetworkManager request with the Apache client that Android ships as org.apache.http.legacy.
 */
@SuppressWarnings("deprecation")
public class HttpClientUtil {

	private static final int TIMEOUT = 15000;

	public static HttpResponse excute(NetworkManager request) throws Exception {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
		HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
		HttpUriRequest httpRequest;
		// Only POST sends the pairs as a UTF-8 form body. Any other mode becomes a GET, with the
		// pairs in the query string.
		if (request.mode == NetworkManager.NetworkMode.POST) {
			HttpPost post = new HttpPost(request.url);
			if (request.entity != null) {
				post.setEntity(new UrlEncodedFormEntity(request.entity, "UTF-8"));
			}
			httpRequest = post;
		} else {
			// With no pairs, the URL is used unchanged. EventType=POST_TEST on a GET becomes url +
			// "?EventType=POST_TEST".
			String query = request.entity == null ? "" : "?" + URLEncodedUtils.format(request.entity, "UTF-8");
			httpRequest = new HttpGet(request.url + query);
		}
		return client.execute(httpRequest);
	}
}
