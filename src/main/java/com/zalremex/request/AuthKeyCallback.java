/*
 * Handles the reply to an auth-key request. When responseInfo.d is 200, it copies the "key",
 * "time", "tokenLong" and "version" fields from the JSON into preferences. It then stores the
 * stored time minus the device clock as a delta. Failures go to the ResultListener tagged with the
 * request id. An empty string or a non-200 value produces no callback at all.
 */
package com.zalremex.request;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AuthKeyCallback extends com.a.a.d.a.d {
	final BaseRequest owner;
	final String url;

	final ResultListener handler;
	final int requestId;

	AuthKeyCallback(BaseRequest owner, String url, ResultListener handler, int requestId) {
		this.owner = owner;
		this.url = url;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg) {
		handler.onFailure(error, msg, requestId);
		Logger.logInfo("BaseRequest", "HttpException == " + msg);

	}

	@Override
	public void onSuccess(com.a.a.d.i responseInfo) {
		Log.d("BaseRequest", "url == " + url);
		// the response carries the auth key, so only the status code is logged
		Log.d("BaseRequest", "result code == " + responseInfo.d);
		if (responseInfo.d == 200) {
			String result = (String) responseInfo.a;
			if(TextUtils.isEmpty(result)) return;
			ResponseData response = new ResponseData();
			try {
				JSONObject object = new JSONObject(result);
				if (object.has("key")) {
					PrefsUtil.putString(TApplication.context.getString(R.string.auth_key),
							object.optString("key"));

				}
				if (object.has("time")) {
					PrefsUtil.putLong(TApplication.context.getString(R.string.token_time),
							object.optLong("time"));
				}
				if (object.has("tokenLong")) {
					PrefsUtil.putLong(TApplication.context.getString(R.string.token_length),
							object.optLong("tokenLong"));
				}
				if (object.has("version")) {
					PrefsUtil
							.putString(TApplication.context.getString(R.string.api_version),
									object.optString("version"));
				}
				// Reads the time back from preferences, so when the reply has no "time" field an
				// earlier stored value, or 0, is used; a stored 1000500 with a clock of 1000000
				// stores a delta of 500.
				long duration = PrefsUtil.getLong(TApplication.context.getString(R.string.token_time), 0L)
						- System.currentTimeMillis();

				PrefsUtil.putLong(TApplication.context.getString(R.string.auth_game_delta), duration);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Set even when the JSON failed to parse, so every non-empty 200 reply reaches
			// onResult with status "200".
			response.status = "200";

			handler.onResult(response, requestId);
		}
	}
}
