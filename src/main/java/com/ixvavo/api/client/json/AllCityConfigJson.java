/*
 * Maps one city entry of the full configuration between JSON text and fields: a city id, a name,
 * the text car_head, and the three integers engineno, classno and registno that ConfigCache copies
 * into an InputConfigJson.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON mapping for allcity info
 */
public class AllCityConfigJson extends JsonModel {
    
    private int city_id;
    private String city_name;
    private String car_head;
    private int engineno;
    private int classno;
    private int registno;

    /**
     * Reads each key only when it is present, so absent keys leave the int fields at 0 and the
     * strings null. Any failure is logged and the partly filled object is still returned, never
     * null. This includes input that is not a JSON object, where the cast below throws.
     */
    public static AllCityConfigJson fromJson(String jsonStr) {
        AllCityConfigJson config = new AllCityConfigJson();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject obj = (JSONObject) tokener.nextValue();
            if (obj.has("city_id")) {
                config.setCity_id(obj.getInt("city_id"));
            }
            if (obj.has("city_name")) {
                config.setCity_name(obj.getString("city_name"));
            }
            if (obj.has("car_head")) {
                config.setCar_head(obj.getString("car_head"));
            }
            if (obj.has("engineno")) {
                config.setEngineno(obj.getInt("engineno"));
            }
            if (obj.has("classno")) {
                config.setClassno(obj.getInt("classno"));
            }
            if (obj.has("registno")) {
                config.setRegistno(obj.getInt("registno"));
            }
        } catch (Exception e) {
            Logger.error("AllCityConfigJson fromJson失败:" + jsonStr, e);
        }
        return config;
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

    public int getClassno() {
        return classno;
    }

    public int getEngineno() {
        return engineno;
    }

    public int getRegistno() {
        return registno;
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

    public void setClassno(int classno) {
        this.classno = classno;
    }

    public void setEngineno(int engineno) {
        this.engineno = engineno;
    }

    public void setRegistno(int registno) {
        this.registno = registno;
    }

    /**
     * Writes ints only when greater than 0 and strings only when non-null, so a zero is dropped.
     * For example, engineno 0 produces no engineno key, and reading that JSON back through
     * fromJson gives 0 again.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            if (city_id > 0) obj.put("city_id", city_id);
            if (city_name != null) obj.put("city_name", city_name);
            if (car_head != null) obj.put("car_head", car_head);
            if (engineno > 0) obj.put("engineno", engineno);
            if (classno > 0) obj.put("classno", classno);
            if (registno > 0) obj.put("registno", registno);
        } catch (Exception e) {
            Logger.error("AllCityConfigJson toJson失败", e);
        }
        return obj;
    }
}
