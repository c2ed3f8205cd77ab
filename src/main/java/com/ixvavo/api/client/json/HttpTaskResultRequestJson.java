/*
 * Builds the JSON body that reports a task result: sn, a task id, a data string and a sign.
 * computeSign must run after setSn and setId, since both feed the hash. toJSONObject writes only
 * non-null strings and an id above zero.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.ClientUtils;
import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import java.util.Date;

public final class HttpTaskResultRequestJson extends JsonModel{
	private String sn;
	private long id;
	private String sign;
	private String data;
	
	public HttpTaskResultRequestJson(){
		
	}
	
	// sign is the hash of sn, id and the formatted current date
	public final void computeSign(){
		String sn = this.sn;
		String date = ClientUtils.formatDate(new Date());
		
		// For example, sn "A1" and id 42 hash the text "A1" + "42" + the formatted date; the id is
		// appended as decimal digits.
		this.sign = ClientUtils.md5(new StringBuilder(String.valueOf(sn)).append(
				this.id).append(date).toString());
	}
 
	public final void setId(long id) {
		this.id = id;
	}

	public final void setSn(String sn) {
		this.sn = sn;
	}
	
	public final void setData(String data) {
		this.data = data;
	}

	@Override
	public final JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (sn != null){
				json.put("sn",this.sn);
			}
			
			if (id > 0){
				json.put("id", this.id);
			}
			
			if (sign != null){
				json.put("sign", this.sign);
			}
			
			if (data != null){
				json.put("data", this.data);
			}
			
		} catch (Exception e) {
			Logger.error("HttpTaskResultRequestJson toJson失败",e);
		}
		return json;
	}
}
