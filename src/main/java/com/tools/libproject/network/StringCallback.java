package com.tools.libproject.network;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Hands onSuccess the body of the reply as text.
 */
public abstract class StringCallback implements ICallback {

	@Override
	public Object handle(HttpResponse response) {
		try {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			return e;
		}
	}
}
