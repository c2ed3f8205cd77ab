/*
 * Looks up provinces, cities and input configs in the shared ConfigCache maps and runs a signed
 * violation query against the server. The lookups only read the cache, so they depend on
 * WeizhangIntentService having synced it. The query uses the appId and appKey that service stored.
 * getWeizhang builds the URL and get fetches it; any IOException becomes a reply with status 5000.
 */
package com.ixvavo.api.client;

import com.ixvavo.api.client.cache.ConfigCache;
import com.ixvavo.api.client.json.CarInfo;
import com.ixvavo.api.client.json.CityInfoJson;
import com.ixvavo.api.client.json.InputConfigJson;
import com.ixvavo.api.client.json.ProvinceInfoJson;
import com.ixvavo.api.client.json.WeizhangResponseJson;
import com.ixvavo.api.client.util.ClientUtils;
import com.ixvavo.api.client.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Violation-query client. Provinces, cities and input configs come from ConfigCache, which
 * WeizhangIntentService fills; getWeizhang asks the server and blocks.
 */
public final class WeizhangClient {

    static final String SERVER = "http://www.cheshouye.example/api/weizhang/";
    /** Set by WeizhangIntentService from its appId/appKey extras. */
    static String appId = "";
    static String appKey = "";

    /** Null until the config has been synced. */
    public static List<ProvinceInfoJson> getAllProvince() {
        Map map = ConfigCache.getInstance().getProvinceMap();
        // The map's values are copied into a new list, so callers can change the list without
        // touching the cache.
        return map == null ? null : new ArrayList<ProvinceInfoJson>(map.values());
    }

    /**
     * Scans every city linearly. Unlike getAllProvince, it returns an empty list rather than null
     * when the cache is unsynced.
     */
    public static List<CityInfoJson> getCitys(int provinceId) {
        List<CityInfoJson> list = new ArrayList<CityInfoJson>();
        Map map = ConfigCache.getInstance().getCityMap();
        if (map != null) {
            for (CityInfoJson city : (Collection<CityInfoJson>) map.values()) {
                if (city.getProvince_id() == provinceId) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    public static CityInfoJson getCity(int cityId) {
        Map map = ConfigCache.getInstance().getCityMap();
        return map == null ? null : (CityInfoJson) map.get(cityId);
    }

    public static InputConfigJson getInputConfig(int cityId) {
        Map map = ConfigCache.getInstance().getInputConfigMap();
        return map == null ? null : (InputConfigJson) map.get(cityId);
    }

    /**
     * Never returns null. When the server cannot be reached the reply has status 5000.
     */
    public static WeizhangResponseJson getWeizhang(CarInfo car) {
        String carInfo = car.toJson();
        try {
            // The sign is the MD5 of appId, the raw car JSON and appKey joined together, computed
            // before URL encoding, while the query string carries the encoded values.
            return WeizhangResponseJson.fromJson(get(SERVER + "query?app_id=" + encode(appId)
                    + "&car_info=" + encode(carInfo) + "&sign=" + ClientUtils.md5(appId + carInfo + appKey)));
        } catch (IOException e) {
            Logger.error("违章查询失败:" + carInfo, e);
            WeizhangResponseJson timeout = new WeizhangResponseJson();
            timeout.setStatus(5000);
            return timeout;
        }
    }

    static String encode(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * Throws IOException when connecting or reading exceeds 15 s, or when the status is anything
     * but 200. getWeizhang turns that into status 5000.
     */
    static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        InputStream in = null;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + ": " + url);
            }
            in = conn.getInputStream();
            return ClientUtils.readStreamAsString(in, "UTF-8");
        } finally {
            // Runs whether the read succeeded or threw, so the stream and the connection are
            // released either way.
            ClientUtils.closeQuietly(in);
            conn.disconnect();
        }
    }
}
