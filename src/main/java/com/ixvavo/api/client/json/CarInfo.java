/*
 * Holds the car details a violation query needs and turns them into the JSON object sent as
 * car_info, with one key per field named after that field. WeizhangClient calls toJson on it when
 * building the query.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The car a violation query is made for: plate, frame and engine number, register number and the
 * city id to query in.
 */
public class CarInfo extends JsonModel implements Serializable {

    private int city_id;
    /**
     * The string fields start non-null, so an unset one goes into the JSON as an empty value
     * instead of being left out.
     */
    private String chepai_no = "";
    private String chejia_no = "";
    private String engine_no = "";
    private String register_no = "";

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getChepai_no() {
        return chepai_no;
    }

    public void setChepai_no(String chepai_no) {
        this.chepai_no = chepai_no;
    }

    public String getChejia_no() {
        return chejia_no;
    }

    public void setChejia_no(String chejia_no) {
        this.chejia_no = chejia_no;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public String getRegister_no() {
        return register_no;
    }

    public void setRegister_no(String register_no) {
        this.register_no = register_no;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        // A failed put is logged, and the object is returned holding the keys added so far, so
        // toJSONObject does not throw.
        try {
            obj.put("city_id", city_id);
            obj.put("chepai_no", chepai_no);
            obj.put("chejia_no", chejia_no);
            obj.put("engine_no", engine_no);
            obj.put("register_no", register_no);
        } catch (Exception e) {
            Logger.error("CarInfo toJson失败", e);
        }
        return obj;
    }
}
