/*
 * Keeps device binding as the mac field of users held by StubData.accounts, so a device counts as
 * bound while any user's mac matches its code, ignoring case. The bind and unbind routes rewrite
 * that field. Licence reports and wake/sleep commands are only appended to public lists for
 * callers to read. Every route except the command one first requires a known token.
 */
package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The dashcam's endpoints of the main backend: which scanned devices may be bound, bind and unbind
 * (the bound device is AccountApi's User.mac), the ADAS licence reports, the timed wake/sleep
 * commands relayed to the device.
 */
public class DeviceApi implements Areas.Area {
    /** ADAS licence reports: {uid, auth_code, is_ok, state}. */
    public final List<JSONObject> adasReports = new CopyOnWriteArrayList<>();
    /** Timed wake (cmd 1) and sleep (cmd 0) commands: {cmd, exc_time, repeat}. */
    public final List<JSONObject> deviceCommands = new CopyOnWriteArrayList<>();

    @Override
    public void clear() {
        adasReports.clear();
        deviceCommands.clear();
    }

    private static AccountApi accounts() {
        return StubData.accounts;
    }

    /** The user bound to the device, or null. */
    public AccountApi.User owner(String deviceCode) {
        for (AccountApi.User u : accounts().usersByTel.values())
            if (!u.mac.isEmpty() && u.mac.equalsIgnoreCase(deviceCode)) return u;
        return null;
    }

    @Override
    public void register(StubServer s) {
        s.route(AccountApi.MAIN, "/rest/user/check/binds.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts().tokenKnown(in)) return AccountApi.unknownToken();
            JSONArray devices = in.optJSONArray("devices"), free = new JSONArray();
            for (int i = 0; devices != null && i < devices.length(); i++) {
                String code = devices.getJSONObject(i).optString("device_code");
                if (owner(code) == null) free.put(new JSONObject().put("device_code", code));
            }
            return AccountApi.envelope(200, "ok", free);
        });
        s.route(AccountApi.MAIN, "/rest/user/bind.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts().tokenKnown(in)) return AccountApi.unknownToken();
            AccountApi.User u = accounts().byUid(in.optString("uid"));
            String code = in.optString("device_code");
            if (u == null || code.isEmpty()) return AccountApi.envelope(201, "参数错误", null);
            AccountApi.User owner = owner(code);
            if (owner != null && owner != u) return AccountApi.envelope(202, "该设备已被其他用户绑定", null);
            u.mac = code;
            return AccountApi.envelope(200, "绑定成功", null);
        });
        s.route(AccountApi.MAIN, "/rest/user/unbind.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts().tokenKnown(in)) return AccountApi.unknownToken();
            AccountApi.User u = accounts().byUid(in.optString("uid"));
            if (u == null || u.mac.isEmpty() || !u.mac.equalsIgnoreCase(in.optString("device_code")))
                return AccountApi.envelope(203, "未绑定该设备", null);
            u.mac = "";
            return AccountApi.envelope(200, "解除绑定成功", null);
        });
        s.route(AccountApi.MAIN, "/rest/data//adas/auth.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!accounts().tokenKnown(in)) return AccountApi.unknownToken();
            if (in.optString("auth_code").isEmpty()) return AccountApi.envelope(201, "参数错误", null);
            adasReports.add(new JSONObject().put("uid", in.optString("uid")).put("auth_code", in.optString("auth_code"))
                    .put("is_ok", in.optInt("is_ok")).put("state", in.optInt("state")));
            return AccountApi.envelope(200, "ok", null);
        });
        // The app sends the never-written pref user_token here, so the command is taken as it comes.
        s.route(AccountApi.MAIN, "//rest/device/cmd/send", r -> {
            JSONObject in = new JSONObject(r.body);
            JSONObject params = in.optJSONObject("params");
            int cmd = in.optInt("cmd", -1);
            if ((cmd != 0 && cmd != 1) || params == null || !params.optString("exc_time").matches("\\d+"))
                return AccountApi.envelope(201, "指令参数错误", null);
            deviceCommands.add(new JSONObject().put("cmd", cmd).put("exc_time", params.getString("exc_time"))
                    .put("repeat", params.optBoolean("repeat")));
            return AccountApi.envelope(200, "指令已发送", null);
        });
    }
}
