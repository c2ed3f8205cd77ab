/*
 * Wraps the top-level configs array, with one AllOpenConfigJson per province entry, and converts
 * it to and from JSON.
 */
package com.ixvavo.api.client.json;

import com.ixvavo.api.client.util.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON mapping for all_config content
 */
public class AllConfigJson extends JsonModel {

    /**
     * Starts as an empty list, so getConfigs returns null only if setConfigs was given null.
     */
    List configs = new ArrayList();

    public static AllConfigJson fromJson(String jsonStr) {
        AllConfigJson config = new AllConfigJson();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject obj = (JSONObject) tokener.nextValue();
            List configList = new ArrayList();
            if (obj.has("configs")) {
                JSONArray clist = obj.getJSONArray("configs");
                for (int i = 0; i < clist.length(); i++) {
                    // Each array element is taken as a string and parsed again by
                    // AllOpenConfigJson.fromJson, which logs its own failures and returns a
                    // default object.
                    configList.add(AllOpenConfigJson.fromJson(clist.getString(i)));
                }
                // The list is installed only after the whole loop finishes, so an exception
                // partway through leaves configs as the empty default.
                config.setConfigs(configList);
            }
        } catch (Exception e) {
            Logger.error("AllConfigJson fromJson失败:" + jsonStr, e);
        }
        return config;
    }

    public List getConfigs() {
        return configs;
    }

    public void setConfigs(List configs) {
        this.configs = configs;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray arr = new JSONArray();
            if (configs != null) {
                for (AllOpenConfigJson oo : (List<AllOpenConfigJson>) configs) {
                    arr.put(oo.toJSONObject());
                }
                obj.put("configs", arr);
            }
        } catch (Exception e) {
            Logger.error("AllConfigJson toJson失败", e);
        }
        return obj;
    }
}
