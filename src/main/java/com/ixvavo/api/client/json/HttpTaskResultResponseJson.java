/*
 * Reads the reply to a task result report, a numeric status and an optional err_msg, and can write
 * them back. fromJson leaves absent keys at 0 and null, and it logs parse errors instead of
 * throwing them. toJSONObject omits a status of 0 or below, so a round trip still reads 0 as
 * absent.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class HttpTaskResultResponseJson extends JsonModel{
	private int status;
	private String errMsg;
	
	public HttpTaskResultResponseJson(){
		
	}
	
	public static HttpTaskResultResponseJson fromJson(String json)
	{
		HttpTaskResultResponseJson model = new HttpTaskResultResponseJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// Text that is not an object, such as an array, fails this cast and yields the default
			// model.
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("status")){
				model.status = jsonObj.getInt("status");
			}
			
			if (jsonObj.has("err_msg")){
				model.errMsg = jsonObj.getString("err_msg");
			}
		} catch (Exception e) {
			Logger.error("HttpTaskResultResponseJson fromJson失败:" + json, e);
		}
		return model;
	}
	
	public final int getStatus() {
		return status;
	}
	
	public final String getErrMsg() {
		return errMsg;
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
			
		} catch (Exception e) {
			Logger.error("HttpTaskResultResponseJson toJson失败",e);
		}
		return json;
	}
}
