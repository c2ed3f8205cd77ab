package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.PublicKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The car-life services: banners of the main backend (sections "0"-"4"), the install-order service
 * (areas, channels, orders, installer view, photos, ratings), the car-brand service (brands, models, SMS),
 * the device-order backend (port 65525), the install merchant, the purchase check, the designated-
 * driver page and the Qiniu form upload. Orders, uploads and purchases live in memory.
 */
public class CarLifeApi implements Areas.Area {
    public static final String ORDER = "order.service.example", ORDER_P = "/installorder";
    public static final String BRAND = "carbrand.service.example", BRAND_P = "/carbrand";
    public static final String DEVICE = "127.0.0.1", MERCHANT = "www.merchant.example", QINIU = "upload.qiniu.example";
    /** The token the app's service calls carry. */
    public static final String SERVICE_TOKEN = "abcdefg";
    /** Merchant names and their shared signing secret (the app's orderNumberStr / supportEmail and appSecret). */
    static final Map<String, String> MERCHANTS = new LinkedHashMap<>();
    static {
        MERCHANTS.put("merchant-app", "app-secret");
        MERCHANTS.put("app@carlife.example", "app-secret");
    }
    static final String QINIU_AK = "stub-ak", QINIU_SK = "stub-sk";
    /** Order states: 1 new (cancellable) ... 5 installed, photos awaited; 6 done. */
    public static final String[] STATE_NAMES = { "", "NEW", "ASSIGNEE", "PENDING", "IN_PROCESS", "RESOLVED", "CLOSED" };

    /** An install order of the order service. */
    public static class Order {
        public String seq, num, fromId, owner, tel, carSign, carBrand, modelName, area, address, setTime, createTime, usrMsg = "";
        public String installUrl = "", checkUrl = "", licenseUrl = "", comment = "";
        public int fromFlag, carFlag, modelId, prodType, areaCode, pointCode, state = 1, stars;
        public boolean deleted;
    }

    /** A place of the area tree: province, city, region or install point. */
    static class Place {
        int code, parent, type, state = 1;
        String name, master = "", masterTel = "", csTel = "";
        double lat, lon;
    }

    public final Map<String, JSONArray> bannerSections = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    final Map<Integer, String> brands = new LinkedHashMap<>();
    final Map<Integer, Map<Integer, String>> models = new LinkedHashMap<>();
    /** SMS codes sent, by mobile. */
    public final Map<String, List<String>> sms = new LinkedHashMap<>();
    /** Device-order backend: orders by uid, and merchant order ids recorded for each uid. */
    public final Map<String, JSONArray> deviceOrders = new LinkedHashMap<>();
    public final Map<String, JSONArray> recordedIds = new LinkedHashMap<>();
    public final Map<String, JSONObject> merchantOrders = new LinkedHashMap<>();
    /** The order_ids of each merchant orderList query, in order. */
    public final List<String> orderQueries = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, String> goods = new LinkedHashMap<>();
    final Set<String> buyers = new HashSet<>();
    /** Uploaded files by key. */
    public final Map<String, Integer> uploads = new LinkedHashMap<>();
    /** The partner public key that matches the app's rsaPrivateKey (assets/config.properties), X.509, Base64. */
    static final String DAIJIA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyqID8EPT0DIqI5JHZek1TJ+D1FjRvykiuRm5PVr12HL4ORFANjFWlOE4tZbuzmw93Y4R9cJBhzJbUdTd2j01yvBaKXbt1hmaLo4tt1pahMlIKtpcHLdVDKZYS3iUmava7QP3vdwoeqvX66kN/8YuxzMa7ZAmRHJl6bdhoroYPowIDAQAB";
    /** The designated-driver partner's public key, and the orders it accepted. */
    public PublicKey daijiaKey;
    public final List<JSONObject> daijiaOrders = new ArrayList<>();
    private int next;

    public CarLifeApi() {
        clear();
    }

    @Override
    public synchronized void clear() {
        orders.clear();
        sms.clear();
        deviceOrders.clear();
        recordedIds.clear();
        merchantOrders.clear();
        orderQueries.clear();
        buyers.clear();
        uploads.clear();
        daijiaOrders.clear();
        try {
            daijiaKey = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getDecoder().decode(DAIJIA_PUBLIC_KEY)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        next = 1000;
        try {
            bannerSections.clear();
            bannerSections.put("0", new JSONArray().put(item("http://images.example/about_cover.png", "http://images.example/about.mp4", "产品介绍")));
            bannerSections.put("1", new JSONArray()
                    .put(item("http://images.example/banner_summer.png", "http://www.carlife.example/appweb/summer.html", "夏日保养季"))
                    .put(item("http://images.example/banner_device.png", "", "行车记录仪免费安装")));
            bannerSections.put("2", new JSONArray().put(item("", "http://www.carlife.example/appweb/insurance2016.html", "车险")));
            bannerSections.put("3", new JSONArray().put(item("", "http://shop.example/item.html?itemID=1000000009", "车宝商城")));
            bannerSections.put("4", new JSONArray().put(item("", "http://shop.example/?userid=1000000010", "团队微店")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        places.clear();
        place(44, 1, 0, "广东");
        place(4403, 44, 1, "深圳");
        place(4401, 44, 1, "广州");
        place(440305, 4403, 2, "南山区");
        place(440304, 4403, 2, "福田区");
        place(440106, 4401, 2, "天河区");
        Place p = place(9001, 440305, 3, "南山科技园安装点");
        p.master = "李师傅";
        p.masterTel = "13900000001";
        p.csTel = "075586000001";
        p.lat = 22.54;
        p.lon = 113.95;
        p = place(9002, 440304, 3, "福田会展中心安装点");
        p.master = "王师傅";
        p.masterTel = "13900000002";
        p.state = 0;
        place(11, 1, 0, "北京");
        place(1101, 11, 1, "北京市");
        brands.clear();
        models.clear();
        brand(1, "大众", 101, "朗逸", 102, "速腾");
        brand(2, "丰田", 201, "卡罗拉", 202, "凯美瑞");
        brand(3, "本田", 301, "雅阁");
        goods.clear();
        goods.put("21", "行车记录仪安装");
        goods.put("22", "行车记录仪+电子狗安装");
    }

    private static JSONObject item(String res, String to, String text) throws Exception {
        return new JSONObject().put("res_url", res).put("to_url", to).put("text", text);
    }

    private Place place(int code, int parent, int type, String name) {
        Place p = new Place();
        p.code = code;
        p.parent = parent;
        p.type = type;
        p.name = name;
        places.add(p);
        return p;
    }

    private void brand(int id, String name, Object... idNames) {
        brands.put(id, name);
        Map<Integer, String> m = new LinkedHashMap<>();
        for (int i = 0; i < idNames.length; i += 2) m.put((Integer) idNames[i], (String) idNames[i + 1]);
        models.put(id, m);
    }

    private Place find(int code, int type) {
        for (Place p : places) if (p.code == code && p.type == type) return p;
        return null;
    }

    /** The purchase check answers "bought" for this phone from now on. */
    public synchronized void markBought(String cellphone) {
        buyers.add(cellphone);
    }

    /** The back office moves an order on (dispatch, installation). */
    public synchronized Order advance(String orderNum, int state) {
        for (Order o : orders)
            if (o.num.equals(orderNum)) {
                o.state = state;
                return o;
            }
        return null;
    }

    /** An upload token of the bucket, valid until the given epoch second. */
    public static String uploadToken(long deadline) throws Exception {
        String policy = b64(new JSONObject().put("scope", "carlife-orders").put("deadline", deadline).toString().getBytes("UTF-8"));
        return QINIU_AK + ":" + b64(hmac(policy)) + ":" + policy;
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static byte[] hmac(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(QINIU_SK.getBytes("UTF-8"), "HmacSHA1"));
        return mac.doFinal(data.getBytes("UTF-8"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static StubServer.Reply env(int code, String msg, Object result) throws Exception {
        return AccountApi.envelope(code, msg, result);
    }

    @Override
    public void register(StubServer s) {
        s.route(AccountApi.MAIN, "/rest/deploy/banner.do", r -> {
            if (!StubData.accounts.tokenKnown(new JSONObject(r.body))) return AccountApi.unknownToken();
            JSONObject result = new JSONObject();
            synchronized (this) {
                for (Map.Entry<String, JSONArray> e : bannerSections.entrySet()) result.put(e.getKey(), e.getValue());
            }
            return env(200, "ok", result);
        });
        registerOrderService(s);
        registerBrandService(s);
        registerDeviceBackend(s);
        registerMerchant(s);
        s.route(QINIU, "/", this::qiniuUpload);
        s.route("page.kuaidadi.com", "/m/dj.html", r -> {
            Map<String, String> f = r.form();
            String data = "charset=" + f.get("charset") + "&orderStr=" + f.get("orderStr") + "&userType=" + f.get("userType");
            boolean ok = false;
            if (daijiaKey != null && f.get("sign") != null && "RSA".equals(f.get("sign_type"))) {
                Signature v = Signature.getInstance("SHA1withRSA");
                v.initVerify(daijiaKey);
                v.update(data.getBytes("UTF-8"));
                try {
                    ok = v.verify(Base64.getMimeDecoder().decode(f.get("sign")));
                } catch (IllegalArgumentException | java.security.SignatureException e) {
                    ok = false;
                }
            }
            if (!ok) return StubServer.Reply.json(new JSONObject().put("code", 401).put("msg", "签名验证失败"));
            JSONObject order = new JSONObject(f.get("orderStr"));
            if (order.optString("PhoneNo").isEmpty()) return StubServer.Reply.json(new JSONObject().put("code", 400).put("msg", "缺少联系电话"));
            synchronized (this) {
                order.put("order_id", "DJ" + (++next));
                daijiaOrders.add(order);
            }
            return StubServer.Reply.json(new JSONObject().put("code", 200).put("msg", "代驾下单成功").put("order_id", order.getString("order_id")));
        });
    }

    private void registerOrderService(StubServer s) {
        s.route(ORDER, ORDER_P + "/area/query", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            int type = Integer.parseInt(in.optString("area_type", "-1")), pid = Integer.parseInt(in.optString("area_pid", "0"));
            String[] keys = { "prov", "city", "region" };
            JSONArray out = new JSONArray();
            for (Place p : places) {
                if (p.type != type || (type > 0 && p.parent != pid)) continue;
                if (type < 3) {
                    out.put(new JSONObject().put(keys[type] + "Code", p.code).put(keys[type] + "Name", p.name));
                } else {
                    out.put(new JSONObject().put("address", p.name).put("csTel", p.csTel).put("lat", p.lat).put("lon", p.lon)
                            .put("masterName", p.master).put("masterPsn", p.master).put("masterTel", p.masterTel).put("otherCode", "")
                            .put("pointCode", p.code).put("pointName", p.name).put("regionCode", String.valueOf(p.parent))
                            .put("state", p.state).put("type", 1));
                }
            }
            return env(200, "ok", out);
        });
        s.route(ORDER, ORDER_P + "/channel/list", r -> {
            if (!SERVICE_TOKEN.equals(new JSONObject(r.body).optString("token"))) return env(401, "token无效", null);
            return env(200, "ok", new JSONArray().put(new JSONObject().put("ch_id", 1).put("ch_name", "官方App"))
                    .put(new JSONObject().put("ch_id", 2).put("ch_name", "4S店推荐")));
        });
        s.route(ORDER, ORDER_P + "/order/add", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            String owner = in.optString("car_owner_name").trim(), tel = in.optString("tel"), sign = in.optString("car_sign");
            int modelId = in.optInt("model_id"), brandId = Integer.parseInt(in.optString("car_brand", "0"));
            if (owner.isEmpty() || !tel.matches("1\\d{10}") || sign.isEmpty()) return env(400, "车主信息不完整", null);
            if (!models.containsKey(brandId) || !models.get(brandId).containsKey(modelId)) return env(400, "车型不存在", null);
            Place city = find(in.optInt("area_code"), 1), point = find(in.optInt("address_id"), 3);
            Place region = point == null ? null : find(point.parent, 2);
            if (city == null || region == null || region.parent != city.code) return env(400, "安装点不在所选城市", null);
            Date setDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(in.optString("set_time"));
            if (!setDate.after(new Date())) return env(400, "安装时间须晚于当前时间", null);
            synchronized (this) {
                for (Order o : orders)
                    if (!o.deleted && o.state < 6 && o.carSign.equals(sign)) return env(201, "该车辆已有预约中的订单", null);
                if (point.state != 1) return env(202, "该安装点暂停服务，请选择其他安装点", null);
                Order o = new Order();
                o.seq = "S" + (++next);
                o.num = "DO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + next;
                o.fromId = in.optString("user_id");
                o.fromFlag = in.optInt("from_flag");
                o.prodType = in.optInt("prod_type");
                o.owner = owner;
                o.tel = tel;
                o.carFlag = in.optInt("car_flag");
                o.carSign = sign;
                o.carBrand = brands.get(brandId);
                o.modelId = modelId;
                o.modelName = in.optString("model_name");
                o.areaCode = city.code;
                o.area = in.optString("area");
                o.pointCode = point.code;
                o.address = in.optString("address");
                o.setTime = in.optString("set_time");
                o.usrMsg = in.optString("usr_msg");
                o.createTime = now();
                orders.add(0, o);
                return env(200, "预约成功", new JSONObject().put("orderSeq", o.seq).put("orderNum", o.num));
            }
        });
        s.route(ORDER, ORDER_P + "/order/list", r -> {
            JSONObject in = new JSONObject(r.body);
            JSONArray out = new JSONArray();
            if (in.has("s_tel")) {
                // the installer's view: orders at the points this phone serves, a bare array
                synchronized (this) {
                    for (Order o : orders) {
                        Place p = find(o.pointCode, 3);
                        if (o.deleted || p == null || !p.masterTel.equals(in.optString("s_tel"))) continue;
                        out.put(new JSONObject().put("preSetterOrderId", o.num).put("userId", o.fromId).put("state", STATE_NAMES[o.state])
                                .put("ownerName", o.owner).put("tel", o.tel).put("area", o.area).put("address", o.address)
                                .put("carNum", o.carSign).put("carModel", o.carBrand + " " + o.modelName)
                                .put("createTime", o.createTime).put("setTime", o.setTime));
                    }
                }
                return StubServer.Reply.json(out);
            }
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            int page = Math.max(1, in.optInt("pages", 1)), rows = Math.max(1, in.optInt("rows", 10)), i = 0;
            synchronized (this) {
                for (Order o : orders) {
                    if (o.deleted || !o.fromId.equals(in.optString("from_id"))) continue;
                    if (i++ / rows != page - 1) continue;
                    out.put(new JSONObject().put("orderSeq", o.seq).put("orderNum", o.num).put("fromId", o.fromId).put("fromFlag", o.fromFlag)
                            .put("carOwnerName", o.owner).put("tel", o.tel).put("carFlag", o.carFlag).put("carSign", o.carSign)
                            .put("channelId", 0).put("channelName", "").put("carBrand", o.carBrand).put("modelId", o.modelId)
                            .put("modelName", o.modelName).put("prodType", o.prodType).put("state", o.state).put("createTime", o.createTime)
                            .put("setTime", o.setTime).put("address", o.address).put("usrMsg", o.usrMsg));
                }
            }
            return env(200, "ok", out);
        });
        s.route(ORDER, ORDER_P + "/order/cancel", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            synchronized (this) {
                for (Order o : orders) {
                    if (o.deleted || !o.seq.equals(in.optString("orderSeq"))) continue;
                    if (o.state != 1) return env(202, "订单已在处理中，无法取消", null);
                    o.deleted = in.optInt("is_del") == 1;
                    return env(200, "订单已取消", null);
                }
            }
            return env(404, "订单不存在", null);
        });
        s.route(ORDER, ORDER_P + "/order/detail", r -> {
            JSONArray out = new JSONArray();
            synchronized (this) {
                for (Order o : orders) {
                    if (o.deleted || !o.num.equals(r.form().get("s_preSetterOrderId"))) continue;
                    out.put(new JSONObject().put("userId", o.owner).put("tel", o.tel).put("address", o.address).put("area", o.area)
                            .put("userMsg", o.usrMsg).put("drivingLicenseUrl", o.licenseUrl).put("setterPhotoUrl", o.installUrl)
                            .put("carNum", o.carSign).put("carModel", o.carBrand + " " + o.modelName).put("setTime", o.setTime)
                            .putOpt("stars", o.stars > 0 ? String.valueOf(o.stars) : null));
                }
            }
            return StubServer.Reply.json(out);
        });
        s.route(ORDER, ORDER_P + "/order/rating", this::rate);
        s.route(ORDER, ORDER_P + "/order/photos", r -> {
            Map<String, String> f = r.form();
            String[] urls = { f.get("s_setterPhotoUrl"), f.get("s_checkPhotoUrl"), f.get("s_drivingLicenseUrl") };
            synchronized (this) {
                for (String u : urls)
                    if (u == null || !u.startsWith("http://images.example/") || !uploads.containsKey(u.substring(22)))
                        return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "照片未上传"));
                for (Order o : orders) {
                    if (o.deleted || !o.num.equals(f.get("s_preSetterOrderId"))) continue;
                    if (o.state != 5) return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "订单尚未安装"));
                    o.installUrl = urls[0];
                    o.checkUrl = urls[1];
                    o.licenseUrl = urls[2];
                    o.state = 6;
                    return StubServer.Reply.json(new JSONObject().put("success", "true"));
                }
            }
            return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "订单不存在"));
        });
    }

    /** The customer's rating of a done order: 1 to 5 stars and a comment, once. */
    private StubServer.Reply rate(StubServer.Request r) throws Exception {
        Map<String, String> f = r.form();
        int stars = f.getOrDefault("s_stars", "").matches("[1-5]") ? Integer.parseInt(f.get("s_stars")) : 0;
        if (stars == 0 || f.getOrDefault("s_comment", "").isEmpty())
            return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "评价不完整"));
        synchronized (this) {
            for (Order o : orders) {
                if (o.deleted || !o.num.equals(f.get("s_preSetterOrderId"))) continue;
                if (o.state != 6 || o.stars > 0) return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "该订单不能评价"));
                o.stars = stars;
                o.comment = f.get("s_comment");
                return StubServer.Reply.json(new JSONObject().put("success", "true"));
            }
        }
        return StubServer.Reply.json(new JSONObject().put("success", "false").put("msg", "订单不存在"));
    }

    private void registerBrandService(StubServer s) {
        s.route(BRAND, BRAND_P + "/brand/list", r -> {
            if (!SERVICE_TOKEN.equals(new JSONObject(r.body).optString("token"))) return env(401, "token无效", null);
            JSONArray out = new JSONArray();
            for (Map.Entry<Integer, String> b : brands.entrySet()) out.put(new JSONObject().put("brand_id", b.getKey()).put("brand_name", b.getValue()));
            return env(200, "ok", out);
        });
        s.route(BRAND, BRAND_P + "/model/list", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            Map<Integer, String> m = models.get(in.optInt("brand_id"));
            if (m == null) return env(404, "品牌不存在", null);
            JSONArray out = new JSONArray();
            for (Map.Entry<Integer, String> e : m.entrySet()) out.put(new JSONObject().put("model_id", e.getKey()).put("model_name", e.getValue()));
            return env(200, "ok", out);
        });
        s.route(BRAND, BRAND_P + "/sms/template/send", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!SERVICE_TOKEN.equals(in.optString("token"))) return env(401, "token无效", null);
            String mobile = in.optString("mobile"), code = in.optString("params");
            boolean ok = mobile.matches("1\\d{10}") && "14988".equals(in.optString("templateId")) && code.matches("\\d{4}");
            if (ok) synchronized (this) {
                sms.computeIfAbsent(mobile, k -> new ArrayList<>()).add(code);
            }
            return env(200, "ok", new JSONObject().put("resp", new JSONObject().put("respCode", ok ? "000000" : "160040")));
        });
    }

    private void registerDeviceBackend(StubServer s) {
        s.route(DEVICE, "/rest/device/order/query", r -> {
            JSONObject in = new JSONObject(r.body);
            synchronized (this) {
                return env(200, "ok", deviceOrders.getOrDefault(in.optString("uid"), new JSONArray()));
            }
        });
        s.route(DEVICE, "/rest/device/order/install", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!in.has("city") || in.optString("user_name").isEmpty() || !in.optString("tel").matches("1\\d{10}"))
                return env(400, "订单信息不完整", null);
            JSONObject o = new JSONObject(in.toString());
            o.remove("token");
            synchronized (this) {
                o.put("order_id", "I" + (++next));
                // the fields the app's order rows show, named as the order service names them
                o.put("orderNum", o.get("order_id")).put("state", 1).put("prodType", 1).put("createTime", now())
                        .put("carOwnerName", in.optString("user_name")).put("carBrand", in.optString("car_brand"))
                        .put("modelName", in.optString("car_model")).put("usrMsg", in.optString("user_msg"));
                deviceOrders.computeIfAbsent(in.optString("uid"), k -> new JSONArray()).put(o);
            }
            return env(200, "ok", new JSONObject().put("order_id", o.getString("order_id")).put("is_buy", String.valueOf(in.optInt("is_buy"))));
        });
        s.route(DEVICE, "/rest/device/order/update", r -> {
            JSONObject in = new JSONObject(r.body);
            synchronized (this) {
                JSONArray ids = recordedIds.computeIfAbsent(in.optString("uid"), k -> new JSONArray());
                // one id, or the comma-joined ids the app has recorded; each is kept once
                for (String id : in.optString("order_id").split(",")) {
                    boolean known = false;
                    for (int i = 0; i < ids.length(); i++) known |= id.equals(ids.getJSONObject(i).optString("order_id"));
                    if (!known) ids.put(new JSONObject().put("order_id", id).put("time", String.valueOf(in.optLong("time"))));
                }
                return env(200, "ok", new JSONObject().put("order_ids", ids));
            }
        });
    }

    /** Whether sign is MD5(secret + merchant + time + params...) for a known merchant. */
    private static boolean signed(Map<String, String> f, String... params) {
        String secret = MERCHANTS.get(f.get("merchant"));
        if (secret == null || f.get("sign") == null) return false;
        StringBuilder sb = new StringBuilder(secret).append(f.get("merchant")).append(f.get("time"));
        for (String p : params) sb.append(p == null ? "" : p);
        return AccountApi.md5(sb.toString()).equalsIgnoreCase(f.get("sign"));
    }

    private static StubServer.Reply refused(String message) throws Exception {
        return StubServer.Reply.json(new JSONObject().put("status", 0).put("info", new JSONObject().put("message", message)));
    }

    private void registerMerchant(StubServer s) {
        s.route(MERCHANT, "/Api/Merchant/getInstallService", r -> {
            if (!signed(r.form(), new String[12])) return refused("签名错误");
            JSONArray out = new JSONArray();
            for (Map.Entry<String, String> g : goods.entrySet()) out.put(new JSONObject().put("goods_id", g.getKey()).put("title", g.getValue()));
            return StubServer.Reply.json(out);
        });
        s.route(MERCHANT, "/Api/Merchant/addOrder", r -> {
            Map<String, String> f = r.form();
            String[] keys = { "goods_id", "goods_num", "install_type", "car_brand", "car_model", "province", "city", "country", "address", "username", "tel", "usermsg" };
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) values[i] = f.get(keys[i]);
            if (!signed(f, values)) return refused("签名错误");
            if (!goods.containsKey(f.get("goods_id"))) return refused("安装服务不存在");
            if (f.getOrDefault("username", "").isEmpty() || !f.getOrDefault("tel", "").matches("1\\d{10}")) return refused("收件人信息不完整");
            JSONObject o = new JSONObject();
            for (String k : keys) o.put(k, f.get(k));
            synchronized (this) {
                o.put("order_id", "M" + (++next));
                merchantOrders.put(o.getString("order_id"), o);
            }
            return StubServer.Reply.json(new JSONObject().put("status", 1).put("info",
                    new JSONObject().put("message", "订单" + o.getString("order_id") + "已受理").put("order_id", o.getString("order_id"))));
        });
        s.route(MERCHANT, "/Api/Merchant/orderList", r -> {
            Map<String, String> f = r.form();
            if (!signed(f, f.get("order_ids"))) return refused("签名错误");
            orderQueries.add(f.getOrDefault("order_ids", ""));
            JSONArray out = new JSONArray();
            synchronized (this) {
                for (String id : f.getOrDefault("order_ids", "").split(","))
                    if (merchantOrders.containsKey(id)) out.put(merchantOrders.get(id));
            }
            return StubServer.Reply.json(new JSONObject().put("status", 1).put("info", out));
        });
        s.route("m.carapp.example", "/app/checkUserBuyOrNot.do", r -> {
            String phone = r.form().get("cellphone");
            if (phone == null || phone.isEmpty()) return StubServer.Reply.json(new JSONObject().put("code", "400").put("msg", "手机号不能为空"));
            boolean bought;
            synchronized (this) {
                bought = buyers.contains(phone);
            }
            return StubServer.Reply.json(new JSONObject().put("code", "200").put("msg", "ok")
                    .put("result", new JSONObject().put("is_buy", bought ? "yes" : "no")));
        });
    }

    /** Qiniu form upload: multipart fields token, key (optional) and file. */
    private StubServer.Reply qiniuUpload(StubServer.Request r) throws Exception {
        String ct = r.headers.get("content-type");
        if (!"POST".equals(r.method) || ct == null || !ct.contains("boundary="))
            return new StubServer.Reply(400, "application/json", new JSONObject().put("error", "bad request").toString());
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new LinkedHashMap<>();
        int fileSize = -1;
        for (String part : r.body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if ("file".equals(name)) fileSize = value.length();
            else fields.put(name, value);
        }
        String[] t = fields.getOrDefault("token", "").split(":");
        if (t.length != 3 || !QINIU_AK.equals(t[0]) || !b64(hmac(t[2])).equals(t[1]))
            return new StubServer.Reply(401, "application/json", new JSONObject().put("error", "bad token").toString());
        JSONObject policy = new JSONObject(new String(Base64.getUrlDecoder().decode(t[2]), "UTF-8"));
        // Only the policy's deadline is checked here, and its scope is never read. Qiniu also
        // refuses a token whose scope names a bucket the access key does not own. It likewise
        // refuses an upload to a key other than the one a bucket:key scope names. This code
        // accepts both.
        if (policy.optLong("deadline") < System.currentTimeMillis() / 1000)
            return new StubServer.Reply(401, "application/json", new JSONObject().put("error", "expired token").toString());
        if (fileSize <= 0) return new StubServer.Reply(400, "application/json", new JSONObject().put("error", "file is empty").toString());
        String key;
        synchronized (this) {
            // Without a key field, Qiniu stores the file under its content hash unless the policy
            // sets saveKey; this code makes the key from "order/", the shared counter and ".png"
            // instead. With a scope that names only the bucket, Qiniu will not replace an existing
            // key with different content. This put always overwrites the stored size.
            key = fields.containsKey("key") ? fields.get("key") : "order/" + (++next) + ".png";
            uploads.put(key, fileSize);
        }
        // The hash here is the MD5 of the key, so two uploads under one key give the same hash
        // whatever the file. Qiniu returns a hash computed from the file content.
        return StubServer.Reply.json(new JSONObject().put("hash", AccountApi.md5(key)).put("key", key));
    }
}
