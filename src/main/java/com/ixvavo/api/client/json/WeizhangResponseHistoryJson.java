/*
 * Models one record of a history list. It has numeric fields (a long id and several ints) and
 * string fields, and each is named in JSON exactly as the Java field. fromJson reads each key
 * through its setter when the key is present and keeps the defaults otherwise;
 * WeizhangResponseJson calls it once for each entry of its historys array. toJSONObject writes
 * numbers only when they are above zero and strings only when they are non-null. toString prints
 * every field for logging.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WeizhangResponseHistoryJson extends JsonModel{
	private long id;
	private int car_id;
	private String status;
	private int fen;
	private String officer;
	private String occur_date;
	private String occur_area;
	private int city_id;
	private int province_id;
	/**
	 * Unlike the other strings, code starts non-null, so toJSONObject writes a code key even for a
	 * record parsed from text that has none.
	 */
	private String code = "";
	private String info;
	private int money;
	private String archive;
	private String city_name;
	
	public WeizhangResponseHistoryJson(){
		
	}
	
	public static WeizhangResponseHistoryJson fromJson(String json)
	{
		WeizhangResponseHistoryJson model = new WeizhangResponseHistoryJson();
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// A value that is not an object fails this cast, and the catch then returns a model
			// with every field at its default.
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			
			if (jsonObj.has("id")){
				// The keys are read one after another, so a value of the wrong type stops the
				// remaining reads, and the fields already set stay on the returned model. For
				// example, a car_id of "abc" makes getInt throw: id stays set, and the later
				// fields keep their defaults.
				model.setId(jsonObj.getLong("id"));
			}

			if (jsonObj.has("car_id")){
				model.setCar_id(jsonObj.getInt("car_id"));
			}

			if (jsonObj.has("status")){
				model.setStatus(jsonObj.getString("status"));
			}

			if (jsonObj.has("fen")){
				model.setFen(jsonObj.getInt("fen"));
			}

			if (jsonObj.has("officer")){
				model.setOfficer(jsonObj.getString("officer"));
			}

			if (jsonObj.has("occur_date")){
				model.setOccur_date(jsonObj.getString("occur_date"));
			}

			if (jsonObj.has("occur_area")){
				model.setOccur_area(jsonObj.getString("occur_area"));
			}

			if (jsonObj.has("city_id")){
				model.setCity_id(jsonObj.getInt("city_id"));
			}

			if (jsonObj.has("province_id")){
				model.setProvince_id(jsonObj.getInt("province_id"));
			}

			if (jsonObj.has("code")){
				model.setCode(jsonObj.getString("code"));
			}

			if (jsonObj.has("info")){
				model.setInfo(jsonObj.getString("info"));
			}

			if (jsonObj.has("money")){
				model.setMoney(jsonObj.getInt("money"));
			}

			if (jsonObj.has("archive")){
				model.setArchive(jsonObj.getString("archive"));
			}

			if (jsonObj.has("city_name")){
				model.setCity_name(jsonObj.getString("city_name"));
			}

		} catch (Exception e) {
			Logger.error("WeizhangResponseHistoryJson fromJson失败:" + json, e);
		}
		return model;
	}

	public String getArchive() {
		return archive;
	}

	public int getCar_id() {
		return car_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getCode() {
		return code;
	}

	public int getFen() {
		return fen;
	}

	public long getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public int getMoney() {
		return money;
	}

	public String getOccur_area() {
		return occur_area;
	}

	public String getOccur_date() {
		return occur_date;
	}
	
	public String getOfficer() {
		return officer;
	}

	public int getProvince_id() {
		return province_id;
	}

	public String getStatus() {
		return status;
	}

	public void setArchive(String archive) {
		this.archive = archive;
	}

	/**
	 * Setters store the value as given, with no range or null checks, and fromJson uses them for
	 * every key.
	 */
	public void setCar_id(int carId) {
		car_id = carId;
	}

	public void setCity_id(int cityId) {
		city_id = cityId;
	}

	public void setCity_name(String cityName) {
		city_name = cityName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFen(int fen) {
		this.fen = fen;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setOccur_area(String occurArea) {
		occur_area = occurArea;
	}

	public void setOccur_date(String occurDate) {
		occur_date = occurDate;
	}

	public void setOfficer(String officer) {
		this.officer = officer;
	}

	public void setProvince_id(int provinceId) {
		province_id = provinceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}	

	@Override
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			// Numeric fields use 0 as unset. A record with fen 0 or money 0 has no fen or money
			// key in its JSON, and fromJson reads the missing key back as 0.
			if (id > 0){
				json.put("id", this.id);
			}
			
			if (car_id > 0){
				json.put("car_id", this.car_id);
			}
			
			// Strings are written as given, including an empty string; only null is left out.
			if (status != null){
				json.put("status", this.status);
			}
			
			if (fen > 0){
				json.put("fen", this.fen);
			}
			
			if (officer != null){
				json.put("officer", this.officer);
			}
			
			if (occur_date != null){
				json.put("occur_date", this.occur_date);
			}
			
			if (occur_area != null){
				json.put("occur_area", this.occur_area);
			}
			
			if (city_id > 0){
				json.put("city_id", this.city_id);
			}
			
			if (province_id > 0){
				json.put("province_id", this.province_id);
			}
			
			if (code != null){
				json.put("code", this.code);
			}
			
			if (info != null){
				json.put("info", this.info);
			}
			
			if (money > 0){
				json.put("money", this.money);
			}
			
			if (archive != null){
				json.put("archive", this.archive);
			}
			
			if (city_name != null){
				json.put("city_name", this.city_name);
			}
		} catch (Exception e) {
			Logger.error("WeizhangResponseHistoryJson toJson失败",e);
		}
		return json;
	}

	@Override
	public String toString() {
		// Prints null strings as the text null, whereas toJSONObject leaves them out.
		return "WeizhangResponseHistoryJson [id=" + id + ", car_id=" + car_id
				+ ", status=" + status + ", fen=" + fen + ", officer="
				+ officer + ", occur_date=" + occur_date + ", occur_area="
				+ occur_area + ", city_id=" + city_id + ", province_id="
				+ province_id + ", code=" + code + ", info=" + info
				+ ", money=" + money + ", archive=" + archive + ", city_name="
				+ city_name + "]";
	}
}
