/*
 * Describes one HTTP task as JSON: a numeric id, a target url, a charset, a method, a header map,
 * paras, regx and a gzip flag. fromJson reads each key only if it is present and checks the types
 * of headers and isGzipSupported. The setters let a caller build or adjust a task. toJSONObject
 * writes non-null strings, a positive id, a non-empty header map and always the gzip flag. A parse
 * failure is logged and the partly filled model is returned, so fields read before the bad key
 * keep their values.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import java.util.HashMap;
import java.util.Iterator;

public final class HttpProxyTaskJson extends JsonModel{
	private long id;
	private String url;
	
	private String charset;
	private String method;
	/**
	 * toJSONObject calls size() on this map, so it must be non-null; it starts as an empty map so
	 * that an unparsed model can still be written.
	 */
	private HashMap headers = new HashMap();
	private String paras;
	private String regx;
	private boolean gzipSupported = false;
	
	public HttpProxyTaskJson(){
		
	}
	
	public static HttpProxyTaskJson fromJson(String json)
	{
		HttpProxyTaskJson model = new HttpProxyTaskJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("id")){
				model.id = jsonObj.getLong("id");
			}

			if (jsonObj.has("url")){
				model.url = jsonObj.getString("url");
			}
			
			if (jsonObj.has("charset")){
				model.charset = jsonObj.getString("charset");
			}
			
			if (jsonObj.has("method")){
				model.method = jsonObj.getString("method");
			}
			
			// Headers are collected into a local map and assigned only after the loop, so a
			// failure inside the loop leaves the model with its initial empty map rather than a
			// partial one.
			HashMap headers = new HashMap();
			if (jsonObj.has("headers")){
				Object obj = jsonObj.get("headers");
				if ((obj instanceof JSONObject)) {
					JSONObject object = (JSONObject)obj;
					for (Iterator iterator = object.keys(); iterator.hasNext(); ){
						String key = (String)iterator.next();
						headers.put(key,object.getString(key));
					}
				}else{
					// A headers value that is not an object counts as a parse failure, so paras,
					// regx and the gzip flag, which come after it, are never read.
					throw new JSONException("JSONObject["+JSONObject.quote("headers")+"] is not a JSONObject.");
				}
			}
			model.headers = headers;
			
			if (jsonObj.has("paras")){
				model.paras = jsonObj.getString("paras");
			}
			
			if (jsonObj.has("regx")){
				model.regx = jsonObj.getString("regx");
			}
			
			if (jsonObj.has("isGzipSupported")){
				// accepts a Boolean or the strings "true"/"false" in any case
				Object object = jsonObj.get("isGzipSupported");
				boolean gzipSupported = false;
				if (object.equals(Boolean.FALSE)
						|| ((object instanceof String) && ((String) object)
								.equalsIgnoreCase("false")))
					gzipSupported = false;
				else if (object.equals(Boolean.TRUE)
						|| ((object instanceof String) && ((String) object)
								.equalsIgnoreCase("true")))
					gzipSupported = true;
				else {
					// Any other value, such as 1 or "yes", stops parsing here, and the flag keeps
					// its initial false.
					throw new JSONException("JSONObject["
							+ JSONObject.quote("isGzipSupported")
							+ "] is not a Boolean.");
				}
				model.gzipSupported = gzipSupported;			
			}
			
		} catch (Exception e) {
			Logger.error("HttpProxyTaskJson fromJson失败:" + json, e);
		}
		return model;
	}
	
	public final long getId() {
		return id;
	}
	
	public final void setHeaders(HashMap headers) {
		this.headers = headers;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
	

	public final void setGzipSupported(boolean isGzipSupported) {
		this.gzipSupported = isGzipSupported;
	}
	
	public final String getUrl() {
		return url;
	}
	
	public final void setParas(String paras) {
		this.paras = paras;
	}
	
	public final HashMap getHeaders() {
		return headers;
	}
	
	public final void setCharset(String charset) {
		this.charset = charset;
	}
	
	public final String getParas() {
		return paras;
	}
	
	public final void setMethod(String method) {
		this.method = method;
	}
	
	public final String getCharset() {
		return charset;
	}
	
	public final String getMethod() {
		return method;
	}
	
	public final String getRegx() {
		return regx;
	}
	
	public final boolean isGzipSupported() {
		return gzipSupported;
	}
	
	@Override
	public final JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (id > 0){
				json.put("id",this.id);
			}
			
			if (url != null){
				json.put("url", this.url);
			}
			
			if (charset != null){
				json.put("charset", this.charset);
			}
			
			if (method != null){
				json.put("method", this.method);
			}
			
			// An empty header map is left out, and fromJson reads the missing key back as an empty
			// map.
			if (headers.size() > 0){
				HashMap headersMap = this.headers;
				json.put("headers", new JSONObject(headersMap));
			}
		
			if (paras != null){
				json.put("paras", this.paras);
			}
			
			if (regx != null){
				json.put("regx", this.regx);
			}
			
			// Unlike the other fields, the flag is always written, even when it is false.
			json.put("isGzipSupported", ((gzipSupported) ? Boolean.TRUE : Boolean.FALSE));
		} catch (Exception e) {
			Logger.error("HttpProxyTaskJson toJson失败",e);
		}
		return json;
	}
}
