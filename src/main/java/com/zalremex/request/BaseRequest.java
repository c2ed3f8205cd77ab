/*
 * Builds requests and sends them through one c_2 instance, created on first use. Each request is
 * wired to a callback class that parses the JSON reply and reports with the caller's request id.
 * The cached variants first read CacheStore under the url and report the stored copy through
 * onSuccess, or a miss through onCode, synchronously. They then always send the network request,
 * so a listener can hear twice. JSON POST bodies get a "token" field, taken from preferences or
 * chosen by tokenType. Relative urls are joined to a fixed host.
 */
package com.zalremex.request;

import android.content.Context;
import android.util.Log;

import com.a.a.c_2;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.api.ApiListener;
import com.zalremex.model.JsonModel;
import com.zalremex.util.CacheStore;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口通访处理
 * 
 */
public class BaseRequest {

	/**
	 * Shared by every request made through this object; only getClient reads or creates it.
	 */
	private c_2 httpClient;

	/**
	 * Used only by getString; token and preference lookups go through TApplication.context
	 * instead.
	 */
	protected Context context;

	public BaseRequest(Context context) {
		this.context = context;
	}

	/**
	 * Creates the c_2 instance with the settings below on the first call and returns the same
	 * instance afterwards.
	 */
	private c_2 getClient() {
		if (httpClient == null) {
			httpClient = new c_2(5000);
			httpClient.a(1000L);
			httpClient.a(5000);
			httpClient.b(0);
		}
		return httpClient;
	}

	/**
	 * Callbacks call this with the getKey endpoint when a reply carries code "100";
	 * TokenSaveCallback handles the reply.
	 */
	public com.a.a.d.c postRaw(String url) {
		com.a.a.d.a.d callback = new TokenSaveCallback(this, url);
		com.a.a.d.g params = new com.a.a.d.g();
		params.a("Content-Type", "application/json");
		return getClient().a(com.a.a.d.b.d.POST, url, callback);
	}

	/**
	 * GET with no cache step; StatusCallback handles the reply.
	 */
	public com.a.a.d.c getWithCallback(String url, ResultListener handler,
			int requestId) {
		com.a.a.d.a.d callback = new StatusCallback(this, url, handler,
				requestId);
		return getClient().a(com.a.a.d.b.d.GET, url, callback);
	}

	/**
	 * POSTs the caller-built entity as it is, with no token added, and reports to a
	 * StringResultListener.
	 */
	public com.a.a.d.c postEntity(String url, com.a.a.d.g entity,
			StringResultListener handler, int requestId) {
		com.a.a.d.a.d callback = new NullableStringCallback(this, url, handler,
				requestId);
		return getClient().a(com.a.a.d.b.d.POST, url, entity, callback);
	}

	public com.a.a.d.c postWithEntity(String url, ResultListener handler,
			com.a.a.d.g params, int requestId) {
		Log.d("BaseRequest", "url == " + url);
		com.a.a.d.a.d callback = new SimpleResultCallback(this, handler,
				requestId);
		return getClient().a(com.a.a.d.b.d.POST, url, params, callback);
	}

	/**
	 * Cache-first GET for one model. The cached string for url is parsed and sent to onSuccess,
	 * and a miss or unparseable entry sends onCode. In every case the GET then follows with
	 * TypedResultCallback.
	 */
	public com.a.a.d.c getModel(String url, ResultListener handler,
			Class modelClass, int requestId) {
		// A null modelClass skips the cache entirely, so neither onSuccess nor onCode fires before
		// the network reply.
		if (modelClass != null) {
			try {
				String result = CacheStore.get(url, "");
				if (!StringUtils.isEmptyOrNull(result)) {
					ResponseData response = new ResponseData();
					response.setData(parseModel(modelClass,
							new JSONObject(result)));
					handler.onSuccess(response, requestId);
				} else {
					handler.onCode(requestId);
				}

			} catch (JSONException e) {
				handler.onCode(requestId);

			}
		}
		com.a.a.d.a.d callback = new TypedResultCallback(this, url, modelClass,
				handler, requestId);
		return getClient().a(com.a.a.d.b.d.GET, url, callback);
	}

	/**
	 * Same cache-first flow as getModel, but the array under prefix in the cached object becomes a
	 * list; CachedModelCallback writes this cache entry.
	 */
	public com.a.a.d.c getModelList(String url, Class modelClass,
			ResultListener handler, int requestId, String prefix) {
		if (modelClass != null) {
			try {
				String result = CacheStore.get(url, "");
				if (!StringUtils.isEmptyOrNull(result)) {
					ResponseData response = new ResponseData();
					response.setData(parseModelList(prefix, modelClass,
							new JSONObject(result)));
					handler.onSuccess(response, requestId);
				} else {
					handler.onCode(requestId);
				}

			} catch (JSONException e) {
				handler.onCode(requestId);

			}
		}
		com.a.a.d.a.d callback = new CachedModelCallback(this, url, modelClass,
				prefix, handler, requestId);
		return getClient().a(com.a.a.d.b.d.GET, url, callback);
	}

	/**
	 * @description POST请求
	 */
	public com.a.a.d.c postJsonWithPrefix(String prefix, String url,
			JSONObject json, ResultListener handler, int requestId) {
		com.a.a.d.a.d callback = new JsonRequestCallback(this, url, json, handler,
				requestId);
		com.a.a.d.g params = new com.a.a.d.g();
		try {
			// Logged before the put below, so this line never shows the token.
			Log.d("BaseRequest", "json == " + json.toString());
			// Mutates the caller's JSONObject, replacing any existing "token" with the user_token
			// preference, or an empty string when none is stored.
			json.put("token", PrefsUtil.getString(TApplication.context
					.getString(R.string.user_token), ""));
			// If encoding or the put fails, the error is only printed and the request still goes
			// out without the body being set here.
			params.a(new StringEntity(json.toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.a("Content-Type", "application/json");

		// prefix and url are joined with no separator, so one of them must supply the slash.
		return getClient().a(com.a.a.d.b.d.POST, prefix + url, params, callback);
	}

	/**
	 * Like postJsonWithPrefix, but the token depends on tokenType and ResultCallback handles the
	 * reply.
	 */
	public com.a.a.d.c postJsonWithToken(String prefix, String url,
			JSONObject json, ResultListener handler, int requestId, int tokenType) {
		com.a.a.d.a.d callback = new ResultCallback(this, url, handler, requestId);
		com.a.a.d.g params = new com.a.a.d.g();
		try {
			Logger.logInfo("BaseRequest", "request == " + json.toString());
			// tokenType 0 sends the stored auth_key, 1 sends a newly generated token, and any
			// other value adds no token field.
			if (tokenType == 0) {
				json.put("token", PrefsUtil.getString(TApplication.context
						.getString(R.string.auth_key), ""));
			} else if (tokenType == 1) {
				json.put("token", CommonUtil.generateToken());
			}
			params.a(new StringEntity(json.toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.a("Content-Type", "application/json");

		return getClient().a(com.a.a.d.b.d.POST, prefix + url, params, callback);
	}

	/**
	 * @description POST请求
	 */
	public com.a.a.d.c postJsonDefaultHost(String url, JSONObject json,
			ResultListener handler, int requestId, int tokenType) {
		// The fixed host ends in a slash, so url should have none; "rest/a.do" is appended right
		// after it.
		return postJsonWithToken("http://app.service.example/", url, json, handler,
				requestId, tokenType);
	}

	/**
	 * Returns nothing and adds no token; JsonResultCallback reports to the ApiListener.
	 */
	public void postJsonListener(String url, JSONObject json,
			ApiListener listener, int requestId) {
		com.a.a.d.a.d callback = new JsonResultCallback(this, listener, requestId);
		com.a.a.d.g params = new com.a.a.d.g();
		try {
			Log.d("BaseRequest", "url == " + url);
			Log.d("BaseRequest", "json == " + json.toString());
			params.a(new StringEntity(json.toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.a("Content-Type", "application/json");
		getClient().a(com.a.a.d.b.d.POST, url, params, callback);
	}

	public com.a.a.d.c postJson(String url, JSONObject json,
			ResultListener handler, int requestId) {
		// The host comes from the "device_order_host" preference with a fixed fallback, plus port
		// 65525 and no trailing slash, so url needs a leading slash: "/order" gives
		// host:65525/order.
		return postJsonWithPrefix("http://" + PrefsUtil.getString("device_order_host", "203.0.113.10") + ":65525", url, json,
				handler, requestId);
	}

	/**
	 * @description POST请求 返回实体Class
	 */
	public com.a.a.d.c postJsonForModel(String url, JSONObject json,
			Class clazz, ResultListener handler, int requestId) {
		return postJsonForModelCached(url, json, clazz, handler, requestId,
				true);
	}

	public com.a.a.d.c postJsonForModelWithToken(String url, JSONObject json,
			Class clazz, ResultListener handler, int requestId, int tokenType) {
		return postJsonForModelCachedWithToken(url, json, clazz, handler,
				requestId, true, tokenType);
	}

	/**
	 * @description POST请求 返回实体Class 带缓存
	 */
	public com.a.a.d.c postJsonForModelCached(String url, JSONObject json,
			Class clazz, ResultListener handler, int requestId,
			boolean enableCache) {
		Log.d("BaseRequest", "url == " + url);
		Log.d("BaseRequest", "json == " + json);
		// The cache is read only when a class is given and enableCache is true; the lookup key is
		// the relative url, without the host.
		if (clazz != null && enableCache) {
			try {
				String result = CacheStore.get(url, "");
				Log.d("BaseRequest", "cache == " + result);
				if (!StringUtils.isEmptyOrNull(result)) {
					ResponseData response = new ResponseData();
					response.setData(parseModel(clazz, new JSONObject(result)));
					handler.onSuccess(response, requestId);
				} else {
					handler.onCode(requestId);
				}

			} catch (JSONException e) {
				handler.onCode(requestId);
			}
		}
		com.a.a.d.a.d callback = new PostResultCallback(this, url, clazz, handler,
				requestId);
		com.a.a.d.g entity = new com.a.a.d.g();
		try {
			// Always uses the user_token preference, whatever the caller wants, and mutates the
			// caller's JSONObject.
			json.put("token", PrefsUtil.getString(TApplication.context
					.getString(R.string.user_token), ""));
			entity.a(new StringEntity(json.toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		entity.a("Content-Type", "application/json");

		return getClient().a(com.a.a.d.b.d.POST,
				"http://app.service.example/" + url, entity, callback);
	}

	/**
	 * Combines the cache-first model lookup with tokenType selection; PostModelCallback later
	 * stores the reply's "result" string under this same relative url.
	 */
	public com.a.a.d.c postJsonForModelCachedWithToken(String url,
			JSONObject json, Class clazz, ResultListener handler, int requestId,
			boolean enableCache, int tokenType) {
		Logger.logInfo("BaseRequest", "url == " + url);
		if (clazz != null && enableCache) {
			try {
				String result = CacheStore.get(url, "");
				Log.d("BaseRequest", "cache == " + result);
				if (!StringUtils.isEmptyOrNull(result)) {
					ResponseData response = new ResponseData();
					response.setData(parseModel(clazz, new JSONObject(result)));
					handler.onSuccess(response, requestId);
				} else {
					handler.onCode(requestId);
				}

			} catch (JSONException e) {
				handler.onCode(requestId);
			}
		}
		com.a.a.d.a.d callback = new PostModelCallback(this, url, clazz, handler,
				requestId);
		com.a.a.d.g entity = new com.a.a.d.g();
		try {
			Logger.logInfo("BaseRequest", "json == " + json);
			if (tokenType == 0) {
				json.put("token", PrefsUtil.getString(TApplication.context
						.getString(R.string.auth_key), ""));
			} else if (tokenType == 1) {
				json.put("token", CommonUtil.generateToken());
			}
			entity.a(new StringEntity(json.toString(), "UTF-8"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		entity.a("Content-Type", "application/json");

		return getClient().a(com.a.a.d.b.d.POST,
				"http://app.service.example/" + url, entity, callback);
	}

	public String getString(int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * Cache-first POST for raw strings. Unlike the model variants it has no class or enable check,
	 * so the cache is read on every call. A hit is delivered as the body with status "200".
	 */
	public com.a.a.d.c postJsonCached(String url, JSONObject json,
			ResultListener handler, int requestId, int tokenType) {
		Logger.logInfo("BaseRequest", "url == " + url);
		String result = CacheStore.get(url, "");
		Log.d("BaseRequest", "cache == " + result);
		if (!StringUtils.isEmptyOrNull(result)) {
			ResponseData response = new ResponseData();
			response.status = "200";
			response.setBody(result);
			handler.onSuccess(response, requestId);
		} else {
			handler.onCode(requestId);
		}
		// PostCallback replaces this url's cache entry with the newly received "result" string.
		com.a.a.d.a.d callback = new PostCallback(this, url, handler, requestId);

		com.a.a.d.g entity = new com.a.a.d.g();
		try {
			Logger.logInfo("BaseRequest", "json == " + json);
			if (tokenType == 0) {
				json.put("token", PrefsUtil.getString(TApplication.context
						.getString(R.string.auth_key), ""));
			} else if (tokenType == 1) {
				json.put("token", CommonUtil.generateToken());
			}
			entity.a(new StringEntity(json.toString(), "UTF-8"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		entity.a("Content-Type", "application/json");

		return getClient().a(com.a.a.d.b.d.POST,
				"http://app.service.example/" + url, entity, callback);
	}

	/**
	 * Creates clazz through its no-argument constructor and lets the model fill itself from
	 * jsonObject. If creation fails, the error is printed and null is returned. A clazz that is
	 * not a JsonModel throws ClassCastException, and a JSONException from parse propagates.
	 */
	public static JsonModel parseModel(Class clazz, JSONObject jsonObject)
			throws JSONException {
		JsonModel model = null;
		try {
			model = (JsonModel) clazz.newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		if (model != null) {
			model.parse(jsonObject);
		}
		return model;
	}

	/**
	 * Parses each element of the array under key prefix with parseModel. A null object or a
	 * missing key yields an empty list. With prefix "items", {"items":[{},{}]} gives two models,
	 * and a non-object element throws JSONException.
	 */
	public static ArrayList parseModelList(String prefix, Class clazz,
			JSONObject jsonObject) throws JSONException {
		ArrayList list = new ArrayList();
		if (jsonObject != null) {
			JSONArray array = jsonObject.optJSONArray(prefix);
			// optJSONArray gives null when the key is missing
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					list.add(parseModel(clazz, array.getJSONObject(i)));
				}
			}

		}
		return list;
	}

	/**
	 * POSTs the JSON unchanged to the full url, adding no token; StringCallback reports to a
	 * StringResultListener.
	 */
	public com.a.a.d.c postJsonWithModelCallback(String url,
			JSONObject jsonObject, StringResultListener handler, int requestId) {
		com.a.a.d.a.d callback = new StringCallback(this, url, handler, requestId);
		com.a.a.d.g entity = new com.a.a.d.g();
		try {
			entity.a(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		entity.a("Content-Type", "application/json");

		return getClient().a(com.a.a.d.b.d.POST, url, entity, callback);
	}

	/**
	 * Auth-key request; from a 200 reply, AuthKeyCallback stores the key, the timing fields and
	 * the clock delta.
	 */
	public com.a.a.d.c requestAuthKey(String url, ResultListener handler,
			int requestId) {
		com.a.a.d.a.d callback = new AuthKeyCallback(this, url, handler,
				requestId);
		com.a.a.d.g params = new com.a.a.d.g();
		params.a("Content-Type", "application/json");
		return getClient().a(com.a.a.d.b.d.POST, url, callback);
	}

}
