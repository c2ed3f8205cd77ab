/*
 * Holds a province's numeric id, name and short name, read from and written to JSON. The class is
 * not final, and fromJson fills the fields through the public setters, so a subclass that
 * overrides a setter also changes parsing. Absent keys keep 0 or null, and toJSONObject leaves
 * those values out in the same way.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ProvinceInfoJson extends JsonModel{
	private int	 provinceId;
	private String provinceName;
	private String provinceShortName;

	public ProvinceInfoJson(){
		
	}
	
	public static ProvinceInfoJson fromJson(String json)
	{
		ProvinceInfoJson model = new ProvinceInfoJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// If the text is not a JSON object, this cast fails and the catch returns a model with
			// no fields set.
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("provinceId")){
				model.setProvinceId(jsonObj.getInt("provinceId"));
			}
			
			if (jsonObj.has("provinceShortName")){
				model.setProvinceShortName(jsonObj.getString("provinceShortName"));
			}
			
			if (jsonObj.has("provinceName")){
				model.setProvinceName(jsonObj.getString("provinceName"));
			}

		} catch (Exception e) {
			Logger.error("ProvinceInfoJson fromJson失败:" + json, e);
		}
		return model;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getProvinceShortName() {
		return provinceShortName;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setProvinceShortName(String provinceShortName) {
		this.provinceShortName = provinceShortName;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			// An id of 0 or below is treated as unset and is not written.
			if (provinceId > 0){
				json.put("provinceId", this.provinceId);
			}
			
			if (provinceShortName != null){
				json.put("provinceShortName", this.provinceShortName);
			}
			
			if (provinceName != null){
				json.put("provinceName", this.provinceName);
			}
			
		} catch (Exception e) {
			Logger.error("ProvinceInfoJson toJson失败", e);
		}
		return json;
	}
}
