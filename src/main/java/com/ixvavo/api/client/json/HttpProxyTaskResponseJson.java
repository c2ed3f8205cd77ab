/*
 * Parses a response that holds a status, an error message and a list of HttpProxyTaskJson task
 * entries, and can write the same shape back. fromJson parses each configs element as its own JSON
 * text through HttpProxyTaskJson.fromJson. toJSONObject writes each entry with its toJSONObject,
 * and it writes a configs array whenever the list is non-null, an empty one if there are no tasks.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HttpProxyTaskResponseJson extends JsonModel{
	private int status;
	private String errMsg;
	/**
	 * Never null: it holds either the initial empty list or the list built in fromJson, so
	 * getConfigs can be iterated without a null check.
	 */
	private List configs = new ArrayList();
	
	public HttpProxyTaskResponseJson(){
		
	}
	
	public static HttpProxyTaskResponseJson fromJson(String json)
	{
		HttpProxyTaskResponseJson model = new HttpProxyTaskResponseJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("status")){
				model.status = jsonObj.getInt("status");
			}
			
			if (jsonObj.has("err_msg")){
				model.errMsg = jsonObj.getString("err_msg");
			}

			List configs = new ArrayList();
			if (jsonObj.has("configs")){
				JSONArray jsonArray = jsonObj.getJSONArray("configs");
				for (int i=0;i<jsonArray.length();i++){
					configs.add(HttpProxyTaskJson.fromJson(jsonArray.getString(i)));
				}
			}
			// The list is assigned only after every element has been read, so a failure while
			// reading the array leaves configs as the initial empty list.
			model.configs = configs;
		} catch (Exception e) {
			Logger.error("HttpProxyTaskResponseJson fromJson失败:" + json, e);
		}
		return model;
	}

	public final int getStatus() {
		return status;
	}
	
	public final List getConfigs() {
		return configs;
	}

	@Override
	public final JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (status > 0){
				json.put("status",this.status);
			}
			
			if (errMsg != null){
				json.put("err_msg", this.errMsg);
			}
			
			JSONArray jsonArray = new JSONArray();
			if (configs != null) {
				for (Iterator iterator = configs.iterator(); iterator.hasNext();) {
					HttpProxyTaskJson model = (HttpProxyTaskJson) iterator.next();
					jsonArray.put(model.toJSONObject());
				}
				json.put("configs", jsonArray);
			}
		} catch (Exception e) {
			Logger.error("HttpProxyTaskResponseJson toJson失败",e);
		}
		return json;
	}
}
