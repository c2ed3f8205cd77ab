/*
 * Serves the version check, which reports latestVer with a download URL on the main host, and the
 * package route, whose body is only the text APK plus that version. It also stores feedback,
 * answers weather lookups with a copy of the city's entry plus currentCity, and returns a fixed
 * HTML page on the PING host. clear restores the two seeded cities and the default version.
 */
package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main screen's endpoints: the version check and its package download, feedback and the weather
 * service (the banners, the about video among them, are CarLifeApi's) (http://weather.example), which answers from a table of cities,
 * and the page that the internet check fetches (PING, over plain HTTP).
 */
public class MainApi implements Areas.Area {
    public static final String WEATHER = "weather.example";
    public static final String PACKAGE_PATH = "/download/app.apk";
    public static final String PING = "www.baidu.com";

    /** The newest version offered; the package served at PACKAGE_PATH is built for it. */
    public volatile String latestVer, updateMsg;
    /** Stored feedback: {uid, content}. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();
    /** Weather by city name: {date, weather, temperature, pm25, dayPictureUrl, nightPictureUrl}. */
    public final Map<String, JSONObject> weather = new ConcurrentHashMap<>();

    public MainApi() {
        clear();
    }

    @Override
    public void clear() {
        latestVer = "1.1";
        updateMsg = "1. 优化行车记录体验\n2. 修复已知问题";
        feedback.clear();
        try {
            weather.clear();
            addCity("北京", "周一 03月02日 (实时：8℃)", "晴", "12 ~ -1℃", "45", "qing");
            addCity("上海", "周一 03月02日 (实时：13℃)", "多云", "15 ~ 8℃", "60", "duoyun");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a city's weather; icon is the picture name the app knows (qing, duoyun, xiaoyu, ...). */
    public void addCity(String city, String date, String text, String temperature, String pm25, String icon) throws Exception {
        weather.put(city, new JSONObject().put("date", date).put("weather", text).put("temperature", temperature)
                .put("pm25", pm25).put("dayPictureUrl", "http://" + WEATHER + "/images/day/" + icon + ".png")
                .put("nightPictureUrl", "http://" + WEATHER + "/images/night/" + icon + ".png"));
    }

    @Override
    public void register(StubServer s) {
        s.route(PING, "/", r -> new StubServer.Reply(200, "text/html;charset=UTF-8", "<html><title>ping</title></html>"));
        s.route(AccountApi.MAIN, "/rest/deploy/version.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!StubData.accounts.tokenKnown(in)) return AccountApi.unknownToken();
            if (!"android".equals(in.optString("sys_type"))) return AccountApi.envelope(201, "不支持的系统类型", null);
            return AccountApi.envelope(200, "ok", new JSONObject().put("latest_ver", latestVer)
                    .put("app_url", "http://" + AccountApi.MAIN + PACKAGE_PATH).put("update_msg", updateMsg));
        });
        s.route(AccountApi.MAIN, PACKAGE_PATH, r -> StubServer.Reply.bytes("application/vnd.android.package-archive",
                "APK " + latestVer));
        s.route(AccountApi.MAIN, "/rest/user/feedback.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!StubData.accounts.tokenKnown(in)) return AccountApi.unknownToken();
            String content = in.optString("content").trim();
            if (content.isEmpty()) return AccountApi.envelope(201, "反馈内容不能为空", null);
            if (StubData.accounts.byUid(in.optString("uid")) == null) return AccountApi.envelope(202, "用户不存在", null);
            feedback.add(new String[] { in.optString("uid"), content });
            return AccountApi.envelope(200, "ok", null);
        });
        s.route(WEATHER, "/rest/weather/getCurrentLocationWeather.do", r -> {
            String city = new JSONObject(r.body).optString("location");
            JSONObject w = weather.get(city);
            if (w == null) return AccountApi.envelope(201, "暂无该城市天气", null);
            return AccountApi.envelope(200, "ok", new JSONObject(w.toString()).put("currentCity", city));
        });
    }
}
