/*
 * Builds the JSON body of a task request from appId, sn and taskId, plus a sign derived from sn.
 * Callers set the fields, call computeSign after setSn and then call toJSONObject. toJSONObject
 * drops an appId or taskId of zero or below and any null strings. If computeSign is never called,
 * no sign key is written.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.ClientUtils;
import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import java.util.Date;

public final class HttpProxyTaskRequestJson extends JsonModel{
	private int appId;
	private String sn;
	private String sign;
	private long taskId;
	
	public HttpProxyTaskRequestJson(){
		
	}
	
	// sign is the hash of sn followed by the formatted current date
	public final void computeSign(){
		String sn = this.sn;
		String date = ClientUtils.formatDate(new Date());
		// With sn unset, String.valueOf yields the text null, so a sign is still computed.
		this.sign = ClientUtils.md5(new StringBuilder(String.valueOf(sn))
				.append(date).toString());
	}
	
	public final void setAppId(int appId) {
		this.appId = appId;
	}

	public final void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public final void setSn(String sn) {
		this.sn = sn;
	}
	
	public final String getSn() {
		return sn;
	}

	@Override
	public final JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (appId > 0){
				json.put("appId",this.appId);
			}
			
			if (sn != null){
				json.put("sn", this.sn);
			}
			
			if (sign != null){
				json.put("sign", this.sign);
			}
			
			if (taskId > 0){
				json.put("taskId", this.taskId);
			}
			
		} catch (Exception e) {
			Logger.error("HttpProxyTaskRequestJson toJson失败",e);
		}
		return json;
	}
}
