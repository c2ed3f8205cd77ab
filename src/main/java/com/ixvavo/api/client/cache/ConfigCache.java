/*
 * Keeps one shared, lazily created instance that holds the parsed full configuration and three
 * lookup maps derived from it. It also stores sync bookkeeping values: last sync and check times,
 * update interval, cache mode and error count. These values are only set and returned here.
 * loadConfig parses the JSON text into an AllConfigJson, then walks every province and its cities
 * to rebuild the province, city and input-config maps. The map getters return null until
 * loadConfig has run once.
 */
package com.ixvavo.api.client.cache;

import com.ixvavo.api.client.json.AllCityConfigJson;
import com.ixvavo.api.client.json.AllConfigJson;
import com.ixvavo.api.client.json.AllOpenConfigJson;
import com.ixvavo.api.client.json.CityInfoJson;
import com.ixvavo.api.client.json.InputConfigJson;
import com.ixvavo.api.client.json.ProvinceInfoJson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Config info cache
 */
public final class ConfigCache {

    /**
     * Created on the first getInstance call; every later call returns this same object, so all
     * callers share its maps and counters.
     */
    private static ConfigCache instance = null;
    private AllConfigJson allConfig = null;
    private long lastSyncTime = 0;
    private int updateInterval = 14400;
    private int cacheMode = 1;
    private int errorCount = 0;
    private Map provinceMap;
    private Map cityMap;
    private Map inputConfigMap;
    private long lastCheckTime = 0;

    public static ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }


    private ConfigCache() {
    }

    public final void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public final void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    /**
     * Each call assigns fresh maps rather than clearing the old ones, so a map obtained earlier
     * from a getter keeps its previous contents. If the text cannot be parsed,
     * AllConfigJson.fromJson still returns an object with an empty configs list, and all three
     * maps end up empty.
     */
    @SuppressWarnings({"unchecked"})
    public final void loadConfig(String jsonStr) {
        allConfig = AllConfigJson.fromJson(jsonStr);
        provinceMap = new LinkedHashMap();
        cityMap = new LinkedHashMap();
        inputConfigMap = new LinkedHashMap();
        // The LinkedHashMaps keep the JSON order. A repeated province id replaces the stored value
        // but keeps its first position. A city id listed under two provinces ends up pointing at
        // the last one read.
        for (AllOpenConfigJson openConfig : (List<AllOpenConfigJson>) allConfig.getConfigs()) {
            ProvinceInfoJson pro = new ProvinceInfoJson();
            pro.setProvinceId(openConfig.getProvince_id());
            pro.setProvinceShortName(openConfig.getProvince_short_name());
            pro.setProvinceName(openConfig.getProvince_name());
            provinceMap.put(openConfig.getProvince_id(), pro);
            // getCitys() is null when a province entry had no citys key, so this loop expects
            // every province entry to carry one.
            for (AllCityConfigJson cityJson : (List<AllCityConfigJson>) openConfig.getCitys()) {
                CityInfoJson city = new CityInfoJson();
                city.setCity_id(cityJson.getCity_id());
                // Cities are stamped with their parent province id here. For example, province 1
                // listing cities 10 and 11 gives cityMap entries 10 and 11 with province id 1, and
                // inputConfigMap entries 10 and 11.
                city.setProvince_id(openConfig.getProvince_id());
                city.setCity_name(cityJson.getCity_name());
                city.setCar_head(cityJson.getCar_head());
                cityMap.put(cityJson.getCity_id(), city);
                new InputConfigJson();
                InputConfigJson inCfg = new InputConfigJson();
                inCfg.setCity_id(cityJson.getCity_id());
                inCfg.setClassno(cityJson.getClassno());
                inCfg.setEngineno(cityJson.getEngineno());
                inCfg.setRegistno(cityJson.getRegistno());
                inputConfigMap.put(cityJson.getCity_id(), inCfg);
            }
        }
    }

    public final AllConfigJson getAllConfig() {
        return allConfig;
    }

    public final void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public final void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public final Map getProvinceMap() {
        return provinceMap;
    }

    public final void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public final Map getCityMap() {
        return cityMap;
    }

    public final Map getInputConfigMap() {
        return inputConfigMap;
    }

    public final int getUpdateInterval() {
        return updateInterval;
    }

    public final int getCacheMode() {
        return cacheMode;
    }

    public final long getLastCheckTime() {
        return lastCheckTime;
    }

    public final int getErrorCount() {
        return errorCount;
    }

    public final long getLastSyncTime() {
        return lastSyncTime;
    }
}
