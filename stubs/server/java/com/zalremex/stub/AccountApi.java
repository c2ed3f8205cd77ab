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

    public final Map<String, User> usersByTel = new ConcurrentHashMap<>();
    public final Set<String> keys = ConcurrentHashMap.newKeySet();
    private int nextUid = 10001;

    @Override
    public void clear() {
        usersByTel.clear();
        keys.clear();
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
                    : envelope(200, "ok", null);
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
