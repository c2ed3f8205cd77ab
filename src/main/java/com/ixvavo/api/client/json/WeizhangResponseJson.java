/*
 * Parses a reply that carries a status, totals, a count and a list of WeizhangResponseHistoryJson
 * records, and can write the same shape back. fromJson reads each history entry as its own JSON
 * text and passes it to WeizhangResponseHistoryJson.fromJson. toJSONObject writes each record in
 * list order. Numbers of 0 or below are left out when writing. Parse errors are logged, and the
 * partly filled model is returned.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeizhangResponseJson extends JsonModel{
	private int status;
	private int total_score;
	private int total_money;
	private int count;
	/**
	 * Stays null unless fromJson finds a historys key or setHistorys is called, so callers of
	 * getHistorys must handle null; in that case toJSONObject leaves out the historys key.
	 */
	private List historys; 
	
	public WeizhangResponseJson(){
		
	}
	
	public static WeizhangResponseJson fromJson(String json)
	{
		WeizhangResponseJson model = new WeizhangResponseJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("status")){
				model.setStatus(jsonObj.getInt("status"));
			}
			
			if (jsonObj.has("total_score")){
				model.setTotal_score(jsonObj.getInt("total_score"));
			}
			
			if (jsonObj.has("total_money")){
				model.setTotal_money(jsonObj.getInt("total_money"));
			}
			
			if (jsonObj.has("count")){
				model.setCount(jsonObj.getInt("count"));
			}
			
			List historys = new ArrayList();
			if (jsonObj.has("historys")){
				JSONArray jsonArray = jsonObj.getJSONArray("historys");
				for (int i=0;i<jsonArray.length();i++){
					historys.add(WeizhangResponseHistoryJson.fromJson(jsonArray.getString(i)));
				}
				// The list is set only when the key exists: text without historys leaves this
				// field null, while an empty array yields an empty list.
				model.setHistorys(historys);
			}
		} catch (Exception e) {
			Logger.error("WeizhangResponseJson fromJson失败:" + json, e);
		}
		return model;
	}

	public int getCount() {
		return count;
	}

	public List getHistorys() {
		return historys;
	}

	public int getStatus() {
		return status;
	}

	public int getTotal_money() {
		return total_money;
	}

	public int getTotal_score() {
		return total_score;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHistorys(List historys) {
		this.historys = historys;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal_money(int totalMoney) {
		total_money = totalMoney;
	}

	public void setTotal_score(int totalScore) {
		total_score = totalScore;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			if (status > 0){
				json.put("status", this.status);
			}
			
			if (total_score > 0){
				json.put("total_score", this.total_score);
			}
			
			if (total_money > 0){
				json.put("total_money", this.total_money);
			}
			
			if (count > 0){
				json.put("count", this.count);
			}
			
			JSONArray jsonArray = new JSONArray();
			if (historys != null) {
				for (Iterator iterator = historys.iterator(); iterator.hasNext();) {
					// Every element must be a WeizhangResponseHistoryJson; otherwise the cast
					// throws, and the catch returns the object built so far without historys.
					WeizhangResponseHistoryJson model = (WeizhangResponseHistoryJson) iterator.next();
					jsonArray.put(model.toJSONObject());
				}
				json.put("historys", jsonArray);
			}
		} catch (Exception e) {
			Logger.error("WeizhangResponseJson toJson失败",e);
		}
		return json;
	}
}
