/*
 * Turns a list reply into a ResponseData. Status is taken from "code" and then from "status", and
 * the message from "msg". The "result" string is cached under the request url, then parsed with
 * parseModelList under prefix. This is the cache entry getModelList reads on its next call. An
 * empty string or a non-200 responseInfo.d produces no callback.
 */
package com.zalremex.request;

import android.text.TextUtils;

import com.zalremex.util.CacheStore;
import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CachedModelCallback extends com.a.a.d.a.d {

	final BaseRequest owner;
	final String url;
	final Class modelClass;
	final String prefix;
	final ResultListener handler;
	final int requestId;

	CachedModelCallback(BaseRequest baseRequest, String url,
			Class modelClass, String prefix, ResultListener handler, int requestId) {
		this.owner = baseRequest;
		this.url = url;
		this.modelClass = modelClass;
		this.prefix = prefix;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg) {
		handler.onFailure(error, msg, requestId);
		Logger.logWithLevel("123456", msg, 112);
	}

	@Override
	public void onSuccess(com.a.a.d.i responseInfo) {
		if (responseInfo.d== 200) {
			String result = (String) responseInfo.a;
			if (TextUtils.isEmpty(result))
				return;
			ResponseData response = new ResponseData();
			try {
				JSONObject object = new JSONObject(result);
				if (object.has("code")) {
					response.status = object.optString("code");
				}
				// "status" overrides "code", and "1" is mapped to "200": code "0" with status "1"
				// gives "200", while status "3" gives "3".
				if (object.has("status")) {
					if (object.optString("status").equals("1")){
						response.status = "200";
					} else {
						response.status = object.optString("status");
					}
				}
				if (object.has("msg")) {
					response.message = object.optString("msg");
				}
				if (object.has("result")) {
					String body = object.optString("result");
					// Cached before parsing, so a body that later fails to parse is still stored,
					// and getModelList then answers onCode for it.
					CacheStore.put(url, body);
					if (modelClass != null) {
						response.setData(BaseRequest.parseModelList(prefix,
								modelClass, new JSONObject(body)));
					}

				}

			} catch (JSONException e) {
				Logger.logWithClassTag(BaseRequest.class, e.getMessage());
				// When response.isSuccess() holds, a parse error goes to onFailure and onResult is
				// skipped; otherwise the partly filled response still reaches onResult.
				if (response.isSuccess()) {
					handler.onFailure(new com.a.a.c.b(e), e.getMessage(), requestId);
					return;
				}
			}

			handler.onResult(response, requestId);
		}
	}
}
