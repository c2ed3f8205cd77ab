/*
 * Appends a batch of pipe-separated GPS points to the uid's list only when every entry has ten
 * fields, that uid first, a 14-digit timestamp and numeric coordinates. A nonzero refuseUploadCode
 * instead fails each upload with that code and counts it.
 */
package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The GPS track upload of the main backend (rest/drive/gps/upload/def.do: the points are stored per
 * user).
 */
public class GpsApi implements Areas.Area {

    /** One uploaded point: the fields of "uid|lat|lng|alt|bearing|yyyyMMddHHmmss|accuracy|speed|quality|1". */
    public static class Point {
        public final String[] fields;

        Point(String[] fields) {
            this.fields = fields;
        }
    }

    public final Map<String, List<Point>> pointsByUid = new ConcurrentHashMap<>();
    /** Merchant orders by id: their state. */
    /** When not 0, the upload is refused with this code. */
    public volatile int refuseUploadCode;
    public final AtomicInteger refusedUploads = new AtomicInteger();

    @Override
    public void clear() {
        pointsByUid.clear();
        refuseUploadCode = 0;
        refusedUploads.set(0);
    }

    public List<Point> points(String uid) {
        List<Point> l = pointsByUid.get(uid);
        return l == null ? new ArrayList<Point>() : l;
    }

    @Override
    public void register(StubServer s) {
        s.route(AccountApi.MAIN, "/rest/drive/gps/upload/def.do", r -> {
            JSONObject in = new JSONObject(r.body);
            if (!StubData.accounts.tokenKnown(in)) return AccountApi.unknownToken();
            String uid = String.valueOf(in.optLong("uid"));
            if (StubData.accounts.byUid(uid) == null) return AccountApi.envelope(201, "用户不存在", null);
            if (refuseUploadCode != 0) {
                refusedUploads.incrementAndGet();
                return AccountApi.envelope(refuseUploadCode, "服务器繁忙，请稍后再试", null);
            }
            JSONArray list = in.optJSONArray("gps_list");
            if (list == null || list.length() == 0) return AccountApi.envelope(202, "没有gps数据", null);
            List<Point> got = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                String[] f = list.getJSONObject(i).optString("value").split("\\|", -1);
                if (f.length != 10 || !f[0].equals(uid) || !f[5].matches("\\d{14}"))
                    return AccountApi.envelope(203, "gps数据格式错误", null);
                Double.parseDouble(f[1]);
                Double.parseDouble(f[2]);
                got.add(new Point(f));
            }
            pointsByUid.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).addAll(got);
            return AccountApi.envelope(200, "ok", null);
        });
    }
}
