package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.zalremex.stub.AccountApi.envelope;

/**
 * Cars of the main backend (each user's car, the brand, model-year and level lists from a small
 * data set) and the plate binding of the install-order service.
 */
public class CarApi implements Areas.Area {
    public static final String ORDER = "order.service.example";

    /** uid -> the car_info the user last submitted. */
    public final Map<String, JSONObject> carsByUid = new ConcurrentHashMap<>();
    /** uid -> bound plate number. */
    public final Map<String, String> platesByUid = new ConcurrentHashMap<>();

    /** Brands: id, name, then its models as {model_id, model_name, gearbox, years...}. */
    private static final Object[][] BRANDS = {
            { 1, "奥迪", new Object[] { 101, "A4L", "自动", "2015", "2016" } },
            { 2, "宝马", new Object[] { 201, "3系", "自动", "2016" } },
            { 3, "大众", new Object[] { 301, "朗逸", "手动", "2015", "2016" }, new Object[] { 302, "速腾", "自动", "2016" } },
            { 4, "丰田", new Object[] { 401, "卡罗拉", "自动", "2016" } },
            { 5, "阿斯顿·马丁" },
    };
    /** Levels: brand id, model name, year, engine displacement, gearbox, model detail. */
    private static final Object[][] LEVELS = {
            { 1, "A4L", "2015", 1984, "自动", "2015款 35 TFSI 自动标准型" },
            { 1, "A4L", "2016", 1984, "自动", "2016款 35 TFSI 自动舒适型" },
            { 2, "3系", "2016", 1997, "自动", "2016款 320Li 时尚型" },
            { 3, "朗逸", "2015", 1598, "手动", "2015款 1.6L 手动舒适版" },
            { 3, "朗逸", "2016", 1598, "手动", "2016款 1.6L 手动风尚版" },
            { 3, "朗逸", "2016", 1395, "自动", "2016款 230TSI DSG豪华版" },
            { 3, "速腾", "2016", 1395, "自动", "2016款 280TSI DSG舒适型" },
            { 4, "卡罗拉", "2016", 1598, "自动", "2016款 1.6L CVT GL" },
    };

    private final AccountApi accounts;

    CarApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    @Override
    public void clear() {
        carsByUid.clear();
        platesByUid.clear();
    }

    @Override
    public void register(StubServer s) {
        s.route(AccountApi.MAIN, "/rest/user/mycar.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts.tokenKnown(in)) return AccountApi.unknownToken();
            JSONObject car = carsByUid.get(in.optString("uid"));
            return car == null ? envelope(201, "还没有车辆信息", null) : envelope(200, "ok", car);
        });
        s.route(AccountApi.MAIN, "/rest/user/mycar/submit.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts.tokenKnown(in)) return AccountApi.unknownToken();
            String uid = in.optString("uid");
            JSONObject car = in.optJSONObject("car_info");
            if (accounts.byUid(uid) == null || car == null) return envelope(202, "参数错误", null);
            carsByUid.put(uid, car);
            return envelope(200, "ok", null);
        });
        s.route(AccountApi.MAIN, "/rest/car/brand/list.do", r -> {
            if (!accounts.tokenKnown(new JSONObject(r.body))) return AccountApi.unknownToken();
            JSONArray out = new JSONArray();
            for (Object[] b : BRANDS) out.put(new JSONObject().put("brand_id", b[0]).put("brand_name", b[1]));
            return envelope(200, "ok", out);
        });
        s.route(AccountApi.MAIN, "/rest/car/modelyear/list.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts.tokenKnown(in)) return AccountApi.unknownToken();
            JSONArray out = new JSONArray();
            for (Object[] b : BRANDS) {
                if ((int) b[0] != in.optInt("brand_id")) continue;
                for (int i = 2; i < b.length; i++) {
                    Object[] m = (Object[]) b[i];
                    JSONArray years = new JSONArray();
                    for (int j = 3; j < m.length; j++) years.put(new JSONObject().put("out_year", m[j]));
                    out.put(new JSONObject().put("model_id", m[0]).put("model_name", m[1]).put("brand_id", b[0])
                            .put("gearbox", m[2]).put("year_list", years));
                }
            }
            return envelope(200, "ok", out);
        });
        s.route(AccountApi.MAIN, "/rest/car/level/list.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts.tokenKnown(in)) return AccountApi.unknownToken();
            JSONArray out = new JSONArray();
            for (Object[] l : LEVELS)
                if ((int) l[0] == in.optInt("brand_id") && l[1].equals(in.optString("model_name")) && l[2].equals(in.optString("out_year")))
                    out.put(new JSONObject().put("country", "中国").put("create_time", 1451577600000L).put("engin_disp", l[3])
                            .put("gearbox", l[4]).put("level", "紧凑型车").put("mark", "国V").put("model_detail", l[5]));
            return envelope(200, "ok", out);
        });
        s.route(ORDER, "/installorder/user/bindCarNum", r -> {
            Map<String, String> f = r.form();
            String uid = f.get("s_UserId"), plate = f.get("s_carNum");
            boolean ok = uid != null && accounts.byUid(uid) != null && plate != null && !plate.isEmpty();
            if (ok) platesByUid.put(uid, plate);
            return StubServer.Reply.json(new JSONObject().put("success", String.valueOf(ok)));
        });
    }
}
