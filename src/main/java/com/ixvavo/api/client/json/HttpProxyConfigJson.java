/*
 * Holds four numeric settings read from a JSON object text and can write them back as JSON.
 * fromJson fills only the keys that are present and leaves the absent ones at zero. toJSONObject
 * writes only values above zero, so zero means unset in both directions. Parse and write errors
 * are logged, not thrown, so the caller always gets an object back.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class HttpProxyConfigJson extends JsonModel{
	private int configMinutes;
	private int cacheMinutes;
	private int queryState;
	private long backTime;
	
	public HttpProxyConfigJson(){
		
	}
	
	public static HttpProxyConfigJson fromJson(String json)
	{
		HttpProxyConfigJson model = new HttpProxyConfigJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// If the text is not a JSON object (for example an array), this cast fails and the
			// catch returns a model with every field still zero.
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("config_minutes")){
				model.configMinutes = jsonObj.getInt("config_minutes");
			}
			
			if (jsonObj.has("cache_minutes")){
				model.cacheMinutes = jsonObj.getInt("cache_minutes");
			}
			
			if (jsonObj.has("query_state")){
				model.queryState = jsonObj.getInt("query_state");
			}
			
			if (jsonObj.has("back_time")){
				model.backTime = jsonObj.getLong("back_time");
			}
		} catch (Exception e) {
			Logger.error("HttpProxyConfigJson fromJson失败:" + json, e);
		}
		return model;
	}
	
	public final int getConfigMinutes() {
		return configMinutes;
	}
	
	public final int getCacheMinutes() {
		return cacheMinutes;
	}

	public final int getQueryState() {
		return queryState;
	}
	
	public final long getBackTime() {
		return backTime;
	}
	
	@Override
	public final JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (configMinutes > 0){
				json.put("config_minutes",this.configMinutes);
			}
			
			if (cacheMinutes > 0){
				json.put("cache_minutes", this.cacheMinutes);
			}
			
			if (queryState > 0){
				json.put("query_state", this.queryState);
			}
			
			if (backTime > 0){
				json.put("back_time", this.backTime);
			}
		} catch (Exception e) {
			Logger.error("HttpProxyConfigJson toJson失败",e);
		}
		return json;
	}
}
