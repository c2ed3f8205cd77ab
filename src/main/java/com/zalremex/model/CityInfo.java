/*
 * Handles the city response. parse keeps the city_url string and, as a side effect, writes an
 * integer city code to preferences under the configured key, using 0 when the value is absent.
 */
package com.zalremex.model;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.PrefsUtil;

import org.json.JSONObject;

public class CityInfo extends JsonModel {
    private String cityUrl;

    public String getCityUrl() {
        return cityUrl;
    }

    @Override
    public void parse(JSONObject obj) {
        this.cityUrl = obj.optString("city_url");
        int cityCode = obj.optInt("", 0);
        PrefsUtil.putInt(TApplication.context.getString(R.string.config_city_code_key), cityCode);
    }
}
