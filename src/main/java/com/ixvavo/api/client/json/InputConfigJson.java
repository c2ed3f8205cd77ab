/*
 * Holds per-city input settings (engineno, classno, registno and a vcode value). ConfigCache
 * builds one for each city and stores it in inputConfigMap under the city id.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Input config info
 */
public class InputConfigJson extends JsonModel {

    private int city_id;
    private int classno;
    private int engineno;
    private int registno;
    /**
     * Neither fromJson nor toJSONObject touches vcode; it is set and read only through its
     * accessors, so it stays 0 after fromJson.
     */
    private int vcode;

    /**
     * Missing keys leave fields at 0; errors are logged and the partly filled object is returned.
     */
    public static InputConfigJson fromJson(String jsonStr) {
        InputConfigJson config = new InputConfigJson();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject obj = (JSONObject) tokener.nextValue();
            if (obj.has("city_id")) {
                config.setCity_id(obj.getInt("city_id"));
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
            Logger.error("InputConfigJson fromJson失败:" + jsonStr, e);
        }
        return config;
    }

    public int getCity_id() {
        return city_id;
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

    public int getVcode() {
        return vcode;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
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

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    /**
     * Unlike the other models here, every key is written even when its value is 0. A round trip
     * therefore keeps zeros as explicit keys, so classno 0 appears as a classno key with value 0.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("city_id", city_id);
            obj.put("engineno", engineno);
            obj.put("classno", classno);
            obj.put("registno", registno);
        } catch (Exception e) {
            Logger.error("InputConfigJson toJson失败", e);
        }
        return obj;
    }
}
