/*
 * Turns a POST reply into a ResponseData. It takes numeric "code" and "status" values as text,
 * "msg" as the message and the "result" string as the body, with no caching. A code of 100 fires
 * postRaw to the getKey endpoint. JSON errors are only logged, and onResult always follows for a
 * non-empty 200 reply.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ResultCallback extends com.a.a.d.a.d {
	final BaseRequest owner;
	final String url;
	final ResultListener handler;
	final int requestId;

	ResultCallback(BaseRequest owner, String url, ResultListener handler,
			int requestId) {
		this.owner = owner;
		this.url = url;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg) {
		handler.onFailure(error, msg, requestId);
		Log.d("BaseRequest", "HttpException == " + msg);
	}

	@Override
	public void onSuccess(com.a.a.d.i responseInfo) {
		Log.d("BaseRequest", "url == " + url);
		Log.d("BaseRequest", "result == " + (String) responseInfo.a);
		if (responseInfo.d == 200) {
			String result = (String) responseInfo.a;
			if(TextUtils.isEmpty(result)) return;
			ResponseData response = new ResponseData();
			try {
				JSONObject object = new JSONObject(result);
				if (object.has("code")) {
					// optInt gives 0 for a missing or non-numeric value, and a quoted "100" still
					// parses to 100, so either form triggers the getKey call.
					response.status = Integer.toString(object
							.optInt("code"));
					if ("100".equals(response.status)) {
						owner.postRaw("http://app.service.example/rest/auth/getKey.do");
					}
				}
				if (object.has("msg")) {
					response.message = object.optString("msg");
				}
				if (object.has("result")) {
					response.setBody(object.optString("result"));
				}
				// Read after "code", so "status" wins when both exist: code 100 with status 1
				// reports "1", although the getKey call has already been sent.
				if (object.has("status")) {
					response.status = Integer.toString(object
							.optInt("status"));
				}

			} catch (JSONException e) {
				Logger.logInfo("BaseRequest", e.getMessage());
			}

			handler.onResult(response, requestId);
		}
	}
}
