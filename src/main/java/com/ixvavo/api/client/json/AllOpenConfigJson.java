/*
 * Maps one province entry (id, full name, short name) and its list of cities, reading and writing
 * the nested city array through AllCityConfigJson.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON mapping for all open info
 */
@SuppressWarnings({"uncheck"})
public class AllOpenConfigJson extends JsonModel {

    private int province_id;
    private String province_short_name;
    private String province_name;
    // Stays null when the parsed JSON had no citys key; an empty citys array gives an empty list
    // instead.
    private List citys;

    // Missing keys keep their defaults of 0 or null, and any exception is logged while the partly
    // filled object is returned. Fields set before a failure keep their values, but citys is
    // assigned only after every element has been parsed.
    public static AllOpenConfigJson fromJson(String jsonStr) {
        AllOpenConfigJson config = new AllOpenConfigJson();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject obj = (JSONObject) tokener.nextValue();
            // 省份id
            if (obj.has("province_id")) {
                config.setProvince_id(obj.getInt("province_id"));
            }
            if (obj.has("province_name")) {
                config.setProvince_name(obj.getString("province_name"));
            }
            if (obj.has("province_short_name")) {
                config.setProvince_short_name(obj.getString("province_short_name"));
            }
            List cityList = new ArrayList();
            if (obj.has("citys")) {
                JSONArray clist = obj.getJSONArray("citys");
                for (int i = 0; i < clist.length(); i++) {
                    // Each element is read as a string and parsed again as its own JSON text.
                    cityList.add(AllCityConfigJson.fromJson(clist.getString(i)));
                }
                config.setCitys(cityList);
            }
        } catch (Exception e) {
            Logger.error("AllOpenConfigJson fromJson失败:" + jsonStr, e);
        }
        return config;
    }

    public List getCitys() {
        return citys;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_short_name() {
        return province_short_name;
    }

    public void setCitys(List citys) {
        this.citys = citys;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_short_name(String province_short_name) {
        this.province_short_name = province_short_name;
    }

    // Writes province_id only when above 0 and the names only when non-null. The citys key is
    // written only when the list is non-null, so a null list gives no key while an empty list
    // gives an empty array.
    @SuppressWarnings({"uncheck"})
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            if (province_id > 0) obj.put("province_id", province_id);
            if (province_name != null) obj.put("province_name", province_name);
            if (province_short_name != null)
                obj.put("province_short_name", province_short_name);
            JSONArray arr = new JSONArray();
            if (citys != null) {
                for (AllCityConfigJson cc : (List<AllCityConfigJson>) citys) {
                    arr.put(cc.toJSONObject());
                }
                obj.put("citys", arr);
            }
        } catch (Exception e) {
            Logger.error("AllOpenConfigJson toJson失败", e);
        }
        return obj;
    }
}
