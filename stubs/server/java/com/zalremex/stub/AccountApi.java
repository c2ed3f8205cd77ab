package com.zalremex.stub;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts of the main backend (http://app.service.example/rest/...) and the key service: keys and
 * tokens, users, login and registration. Passwords are kept as the app sends them (upper-case MD5).
 */
public class AccountApi implements Areas.Area {
    public static final String MAIN = "app.service.example";
    public static final long TOKEN_LONG = 3600000L;

    /** A user account. */
    public static class User {
        public String uid, tel, pwd, nickname = "", birthday = "", driveYears = "", headUrl = "", sign = "", sex = "", mac = "";
        public int province, city;
    }

    /** Cities of the city list the app downloads: id, name, province id. */
    public static final String[][] CITIES = { { "110100", "北京", "11" }, { "310100", "上海", "31" },
            { "440100", "广州", "44" }, { "440300", "深圳", "44" }, { "330100", "杭州", "33" }, { "510100", "成都", "51" } };

    public final Map<String, User> usersByTel = new ConcurrentHashMap<>();
    public final Set<String> keys = ConcurrentHashMap.newKeySet();
    /** The last SMS code sent to each mobile (by the backend relay or the SMS gateway). */
    public final Map<String, String> smsByMobile = new ConcurrentHashMap<>();
    private int nextUid = 10001;

    @Override
    public void clear() {
        usersByTel.clear();
        keys.clear();
        smsByMobile.clear();
        nextUid = 10001;
    }

    /** Adds an account as if registered; pwdMd5 is the upper-case MD5 of the password. */
    public synchronized User addUser(String tel, String pwdMd5) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.tel = tel;
        u.pwd = pwdMd5;
        usersByTel.put(tel, u);
        return u;
    }

    public User byUid(String uid) {
        for (User u : usersByTel.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    @Override
    public void register(StubServer s) {
        StubServer.Route key = r -> {
            String k = Long.toHexString(Double.doubleToLongBits(Math.random()));
            keys.add(k);
            return StubServer.Reply.json(new JSONObject().put("key", k).put("time", System.currentTimeMillis())
                    .put("tokenLong", TOKEN_LONG).put("version", "1"));
        };
        s.route("app.carapp.example", "/rest/auth/getKey.do", key);
        s.route(MAIN, "/rest/auth/getKey.do", key);
        s.route(MAIN, "/rest/user/register/check.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            return usersByTel.containsKey(in.optString("tel")) ? envelope(201, "该手机号已注册", null)
                    : envelope(200, "该手机号未注册", null);
        });
        s.route(MAIN, "/rest/user/register.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            if (usersByTel.containsKey(in.optString("tel"))) return envelope(201, "该手机号已注册", null);
            return envelope(200, "ok", userJson(addUser(in.optString("tel"), in.optString("pwd"))));
        });
        s.route(MAIN, "/rest/user/login.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            User u = usersByTel.get(in.optString("tel"));
            if (u == null || !u.pwd.equalsIgnoreCase(in.optString("pwd"))) return envelope(202, "手机号或密码错误", null);
            return envelope(200, "ok", userJson(u));
        });
        s.route(MAIN, "/rest/user/pwd/new.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            User u = usersByTel.get(in.optString("tel"));
            if (u == null) return envelope(203, "该手机号未注册", null);
            u.pwd = in.optString("new_pwd");
            return envelope(200, "ok", null);
        });
        s.route(MAIN, "/rest/user/pwd/update.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            User u = in.has("uid") ? byUid(in.optString("uid")) : usersByTel.get(in.optString("tel"));
            if (u == null) return envelope(203, "用户不存在", null);
            if (!u.pwd.equalsIgnoreCase(in.optString("old_pwd"))) return envelope(204, "原密码错误", null);
            u.pwd = in.optString("new_pwd");
            return envelope(200, "ok", null);
        });
        s.route(MAIN, "/rest/user/tel/change.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            User u = byUid(in.optString("uid"));
            String tel = in.optString("new_tel");
            if (u == null) return envelope(203, "用户不存在", null);
            if (!u.pwd.equalsIgnoreCase(in.optString("pwd"))) return envelope(204, "密码错误", null);
            if (usersByTel.containsKey(tel)) return envelope(201, "该手机号已注册", null);
            usersByTel.remove(u.tel);
            u.tel = tel;
            usersByTel.put(tel, u);
            return envelope(200, "ok", null);
        });
        s.route(MAIN, "/rest/user/profile/update.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            User u = byUid(in.optString("uid"));
            if (u == null) return envelope(203, "用户不存在", null);
            u.nickname = in.optString("nickname");
            u.birthday = in.optString("birthday", u.birthday);
            u.driveYears = String.valueOf(in.optInt("drive_years"));
            u.headUrl = in.optString("head_url");
            u.sex = in.has("sex") ? String.valueOf(in.optInt("sex")) : u.sex;
            u.sign = in.optString("sign");
            u.province = in.optInt("province", u.province);
            u.city = in.optInt("city", u.city);
            return envelope(200, "ok", null);
        });
        s.route(MAIN, "//rest/user/city/update", r -> {
            if (!tokenKnown(new JSONObject(r.body))) return unknownToken();
            return envelope(200, "ok", new JSONObject().put("city_url", "http://" + MAIN + "/city/city_list.xml"));
        });
        s.route(MAIN, "/city/city_list.xml", r -> {
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RECORDS>\n");
            for (String[] c : CITIES)
                x.append("<RECORD><cityID>").append(c[0]).append("</cityID><cname>").append(c[1])
                        .append("</cname><proID>").append(c[2]).append("</proID></RECORD>\n");
            return StubServer.Reply.bytes("text/xml;charset=UTF-8", x.append("</RECORDS>\n").toString());
        });
        s.route(MAIN, "/rest/sms/send.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!tokenKnown(in)) return unknownToken();
            return envelope(200, "ok", sendSms(in.optString("mobile"), in.optString("params")));
        });
        s.route("sms.gateway.example", "/sms/send", r -> {
            JSONObject in = new JSONObject(r.body);
            return StubServer.Reply.json(sendSms(in.optString("mobile"), in.optString("params")));
        });
    }

    /** Records the code as sent to the mobile; the reply the SMS service gives. */
    private JSONObject sendSms(String mobile, String code) throws Exception {
        boolean ok = mobile.matches("1\\d{10}") && code.matches("\\d{4}");
        if (ok) smsByMobile.put(mobile, code);
        return new JSONObject().put("resp", new JSONObject().put("respCode", ok ? "000000" : "160040"));
    }

    /** The login/register result: uid, username, bound device and profile. */
    public static JSONObject userJson(User u) throws Exception {
        JSONObject j = new JSONObject().put("uid", u.uid).put("username", u.tel);
        if (!u.mac.isEmpty())
            j.put("Bind", new JSONObject().put("code", "200").put("result",
                    new org.json.JSONArray().put(new JSONObject().put("mac", u.mac).put("imei", ""))));
        j.put("profile", new JSONObject().put("code", "200").put("result", new JSONObject().put("birthday", u.birthday)
                .put("drive_years", u.driveYears).put("head_url", u.headUrl).put("nickname", u.nickname)
                .put("sign", u.sign).put("sex", u.sex)));
        return j;
    }

    /** The backend's envelope {code, msg, result}. */
    public static StubServer.Reply envelope(int code, String msg, Object result) throws Exception {
        JSONObject j = new JSONObject().put("code", code).put("msg", msg);
        if (result != null) j.put("result", result);
        return StubServer.Reply.json(j);
    }

    public static StubServer.Reply unknownToken() throws Exception {
        return envelope(310, "您的账号已在其他设备登录", null);
    }

    /**
     * Whether the request's token is one the server gave: a key from getKey.do, or the user token
     * md5(uid + key + time window) of the current or the previous window.
     */
    public boolean tokenKnown(JSONObject in) {
        String token = in.optString("token");
        if (keys.contains(token)) return true;
        long now = System.currentTimeMillis(), w = now - now % TOKEN_LONG;
        for (User u : usersByTel.values())
            for (String k : keys)
                for (long win : new long[] { w, w - TOKEN_LONG })
                    if (md5(u.uid + k + win).equalsIgnoreCase(token)) return true;
        return false;
    }

    public static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
