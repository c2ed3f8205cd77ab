/*
 * Turns a POST reply into a ResponseData with "code" as status and "msg" as message. The "result"
 * string is kept as the body and, when a class is given, parsed into a model with parseModel. That
 * string is cached under the relative url that postJsonForModelCachedWithToken reads. A code of
 * "100" triggers postRaw to the getKey endpoint.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.util.CacheStore;
import com.zalremex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PostModelCallback extends com.a.a.d.a.d {
	final BaseRequest owner;
	final String url;
	final Class modelClass;
	final ResultListener handler;
	final int requestId;

	PostModelCallback(BaseRequest owner, String url, Class modelClass,
			ResultListener handler, int requestId) {
		this.owner = owner;
		this.url = url;
		this.modelClass = modelClass;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg) {
		handler.onFailure(error, msg, requestId);
		Logger.logWithLevel("BaseRequest", msg, 112);
	};

	@Override
	public void onSuccess(com.a.a.d.i responseInfo) {
		if (responseInfo.d == 200) {
			String result = (String) responseInfo.a;
			if (TextUtils.isEmpty(result))
				return;
			Log.d("BaseRequest", "sendPost response == " + result);
			ResponseData response = new ResponseData();
			try {
				JSONObject object = new JSONObject(result);
				if (object.has("code")) {
					response.status = object.optString("code");
					// The getKey request is sent independently, and this reply is still delivered
					// below with status "100".
					if ("100".equals(response.status)) {
						owner.postRaw("http://app.service.example/rest/auth/getKey.do");
					}
				}
				if (object.has("msg")) {
					response.message = object.optString("msg");
				}
				if (object.has("result")) {
					String body = object.optString("result");
					// Cached before parsing, so a body that fails to parse still replaces the
					// previous entry.
					CacheStore.put(url, body);
					if (modelClass != null) {
						response.setData(BaseRequest.parseModel(modelClass, new JSONObject(
								body)));
					}
					response.setBody(body);
				}

			} catch (JSONException e) {
				Logger.logInfo("BaseRequest", e.getMessage());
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
