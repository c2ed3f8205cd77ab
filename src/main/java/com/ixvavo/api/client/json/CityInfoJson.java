/*
 * Flat city record that carries its own province id, with matching JSON reading and writing;
 * ConfigCache.loadConfig fills it from a city entry and its enclosing province.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * City info loader
 */
public class CityInfoJson extends JsonModel {

    /**
     * This is the key ConfigCache uses for the record in cityMap.
     */
    private int city_id;
    private int province_id;
    private String city_name;
    private String car_head;

    /**
     * Ids equal to 0 and null strings are left out. For example, a city with province_id 0 is
     * written without that key, and fromJson restores it as 0.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            if (city_id > 0) obj.put("city_id", city_id);
            if (province_id > 0) obj.put("province_id", province_id);
            if (city_name != null) obj.put("city_name", city_name);
            if (car_head != null) obj.put("car_head", car_head);
        } catch (Exception e) {
            Logger.error("CityInfoJson toJson失败", e);
        }
        return obj;
    }

    /**
     * Reads only the keys that are present. On any error, such as text that is not a JSON object,
     * it logs the error and returns what was filled so far rather than null.
     */
    public static CityInfoJson fromJson(String jsonStr) {
        CityInfoJson city = new CityInfoJson();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject obj = (JSONObject) tokener.nextValue();
            if (obj.has("city_id")) {
                city.setCity_id(obj.getInt("city_id"));
            }
            if (obj.has("province_id")) {
                city.setProvince_id(obj.getInt("province_id"));
            }
            if (obj.has("city_name")) {
                city.setCity_name(obj.getString("city_name"));
            }
            if (obj.has("car_head")) {
                city.setCar_head(obj.getString("car_head"));
            }
        } catch (Exception e) {
            Logger.error("CityInfoJson fromJson失败:" + jsonStr, e);
        }
        return city;
    }

    public String getCar_head() {
        return car_head;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setCar_head(String car_head) {
        this.car_head = car_head;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }
}
