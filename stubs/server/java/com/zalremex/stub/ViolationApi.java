package com.zalremex.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The violation-query services: the jisuapi host (http://api.jisuapi.com/illegal/{carorg,query}) and the
 * ixvavo client's host (http://www.cheshouye.example/api/weizhang/{all_config,query}). Both answer from one
 * table of provinces and cities and from the cars and violation records a run or test stores per plate.
 */
public class ViolationApi implements Areas.Area {
    public static final String JISU = "api.jisuapi.com", CHESHOUYE = "www.cheshouye.example";
    /** The app key the app sends to the jisuapi host (R.string.query_url, R.string.violation_query_uuid). */
    public static final String APP_KEY = "9f3c6a1d7e2b4c80";

    /** A city where violations are queried; engineno/classno: 0 not asked, -1 the whole number, N the last N. */
    static final class City {
        final int id, engineno, classno;
        final String name, carHead, carorg;
        Province province;

        City(int id, String name, String carHead, String carorg, int engineno, int classno) {
            this.id = id;
            this.name = name;
            this.carHead = carHead;
            this.carorg = carorg;
            this.engineno = engineno;
            this.classno = classno;
        }
    }

    static final class Province {
        final int id;
        final String name, shortName;
        final List<City> cities;

        Province(int id, String name, String shortName, City... cities) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.cities = Arrays.asList(cities);
            for (City c : cities) c.province = this;
        }
    }

    static final List<Province> PROVINCES = Arrays.asList(
            new Province(1, "北京", "京", new City(101, "北京", "京A", "beijing", 6, 0)),
            new Province(2, "上海", "沪", new City(201, "上海", "沪A", "shanghai", 6, 0)),
            new Province(3, "广东", "粤", new City(301, "广州", "粤A", "guangzhou", 6, 0),
                    new City(302, "深圳", "粤B", "shenzhen", 6, 6), new City(303, "东莞", "粤S", "dongguan", 0, 6)),
            new Province(4, "浙江", "浙", new City(401, "杭州", "浙A", "hangzhou", -1, 6),
                    new City(402, "宁波", "浙B", "ningbo", 6, 0)),
            new Province(5, "江苏", "苏", new City(501, "南京", "苏A", "nanjing", 6, 6),
                    new City(505, "苏州", "苏E", "suzhou", 6, 0)),
            new Province(6, "四川", "川", new City(601, "成都", "川A", "chengdu", 0, 6)));

    /** A registered car with its violations. */
    public static class Car {
        public final String plate, frameNo, engineNo;
        public final List<Violation> records = new ArrayList<>();

        Car(String plate, String frameNo, String engineNo) {
            this.plate = plate;
            this.frameNo = frameNo;
            this.engineNo = engineNo;
        }

        /** Adds a violation in the named city (a city of the table). */
        public synchronized Car violation(String city, String time, String address, String content, int price, int score) {
            records.add(new Violation(city(city), time, address, content, price, score, records.size() + 1));
            return this;
        }
    }

    /** One violation record. */
    public static class Violation {
        final City city;
        final String time, address, content;
        final int price, score, id;

        Violation(City city, String time, String address, String content, int price, int score, int id) {
            this.city = city;
            this.time = time;
            this.address = address;
            this.content = content;
            this.price = price;
            this.score = score;
            this.id = id;
        }
    }

    public final Map<String, Car> cars = new ConcurrentHashMap<>();

    @Override
    public void clear() {
        cars.clear();
    }

    /** Registers a car by its full plate (e.g. 京A12345) and its whole frame and engine numbers. */
    public Car addCar(String plate, String frameNo, String engineNo) {
        Car c = new Car(plate, frameNo, engineNo);
        cars.put(plate, c);
        return c;
    }

    static City city(String name) {
        for (Province p : PROVINCES) for (City c : p.cities) if (c.name.equals(name)) return c;
        throw new IllegalArgumentException("no city " + name);
    }

    @Override
    public void register(StubServer s) {
        s.route(JISU, "/illegal/carorg", r -> {
            Map<String, String> q = query(r);
            if (!APP_KEY.equals(q.get("appkey"))) return jisu("101", "APPKEY为空或不存在", null);
            JSONArray data = new JSONArray();
            for (Province p : PROVINCES) {
                JSONArray list = new JSONArray();
                for (City c : p.cities)
                    list.put(new JSONObject().put("city", c.name).put("lsprefix", p.shortName).put("lsnum", c.carHead.substring(1))
                            .put("carorg", c.carorg).put("engineno", jisuLength(c.engineno)).put("frameno", jisuLength(c.classno)));
                data.put(new JSONObject().put("province", p.name).put("lsprefix", p.shortName).put("lsnum", "")
                        .put("carorg", "").put("engineno", "0").put("frameno", "0").put("list", list));
            }
            return jisu("0", "ok", new JSONObject().put("data", data));
        });
        s.route(JISU, "/illegal/query", r -> {
            Map<String, String> q = query(r);
            if (!APP_KEY.equals(q.get("appkey"))) return jisu("101", "APPKEY为空或不存在", null);
            String prefix = q.getOrDefault("lsprefix", ""), num = q.getOrDefault("lsnum", "").toUpperCase();
            if (!(prefix + num).matches("[\\u4E00-\\u9FA5][A-Z][0-9A-Z]{5}")) return jisu("201", "车牌号有误", null);
            City city = null;
            for (Province p : PROVINCES) for (City c : p.cities) if (c.carorg.equals(q.get("carorg"))) city = c;
            if (city == null) return jisu("202", "暂不支持该城市查询", null);
            Car car = cars.get(prefix + num);
            if (car == null) return jisu("210", "没有查询到该车辆的信息", null);
            if (!matches(car.engineNo, q.get("engineno"), city.engineno) || !matches(car.frameNo, q.get("frameno"), city.classno))
                return jisu("203", "发动机号或车架号有误", null);
            JSONArray list = new JSONArray();
            for (Violation v : inCity(car, city))
                list.put(new JSONObject().put("time", v.time).put("address", v.address).put("content", v.content)
                        .put("legalnum", String.valueOf(1000 + v.id)).put("price", String.valueOf(v.price))
                        .put("score", String.valueOf(v.score)).put("agency", city.name + "市公安局交通管理局")
                        .put("illegalid", car.plate.hashCode() + "-" + v.id));
            return jisu("0", "ok", new JSONObject().put("carorg", city.carorg).put("lsprefix", prefix).put("lsnum", num)
                    .put("usercarid", String.valueOf(Math.abs(car.plate.hashCode()))).put("list", list));
        });
        s.route(CHESHOUYE, "/api/weizhang/all_config", r -> {
            JSONArray configs = new JSONArray();
            for (Province p : PROVINCES) {
                JSONArray citys = new JSONArray();
                for (City c : p.cities)
                    citys.put(new JSONObject().put("city_id", c.id).put("city_name", c.name).put("car_head", c.carHead)
                            .put("engineno", c.engineno).put("classno", c.classno).put("registno", 0));
                configs.put(new JSONObject().put("province_id", p.id).put("province_name", p.name)
                        .put("province_short_name", p.shortName).put("citys", citys));
            }
            return StubServer.Reply.json(new JSONObject().put("configs", configs));
        });
        s.route(CHESHOUYE, "/api/weizhang/query", r -> {
            JSONObject in = new JSONObject(r.form().get("car_info"));
            City city = null;
            for (Province p : PROVINCES) for (City c : p.cities) if (c.id == in.optInt("city_id")) city = c;
            Car car = cars.get(in.optString("chepai_no").toUpperCase());
            if (city == null || car == null || !fits(in.optString("engine_no"), city.engineno)
                    || !fits(in.optString("chejia_no"), city.classno) || !matches(car.engineNo, in.optString("engine_no"), city.engineno)
                    || !matches(car.frameNo, in.optString("chejia_no"), city.classno))
                return StubServer.Reply.json(new JSONObject().put("status", 5008));
            List<Violation> found = inCity(car, city);
            if (found.isEmpty()) return StubServer.Reply.json(new JSONObject().put("status", 5002));
            JSONArray historys = new JSONArray();
            int score = 0, money = 0;
            for (Violation v : found) {
                score += v.score;
                money += v.price;
                historys.put(new JSONObject().put("id", v.id).put("car_id", Math.abs(car.plate.hashCode())).put("status", "N")
                        .put("fen", v.score).put("money", v.price).put("officer", city.name + "市公安局交通管理局")
                        .put("occur_date", v.time).put("occur_area", v.address).put("info", v.content).put("code", String.valueOf(1000 + v.id))
                        .put("city_id", city.id).put("province_id", city.province.id).put("city_name", city.name).put("archive", ""));
            }
            return StubServer.Reply.json(new JSONObject().put("status", 2001).put("count", found.size())
                    .put("total_score", score).put("total_money", money).put("historys", historys));
        });
    }

    private static List<Violation> inCity(Car car, City city) {
        List<Violation> out = new ArrayList<>();
        synchronized (car) {
            for (Violation v : car.records) if (v.city == city) out.add(v);
        }
        return out;
    }

    /** The length the city asks for is given: N chars, or anything for -1; 0 asks for nothing. */
    private static boolean fits(String given, int needed) {
        return needed == 0 || (needed < 0 ? !given.isEmpty() : given.length() == needed);
    }

    /** A number the city asks for is given and is the end (or all, for -1) of the stored one; 0 is not checked. */
    private static boolean matches(String stored, String given, int needed) {
        if (needed == 0) return true;
        if (given == null || given.isEmpty()) return false;
        return needed < 0 ? stored.equalsIgnoreCase(given) : stored.toUpperCase().endsWith(given.toUpperCase());
    }

    private static String jisuLength(int n) {
        return n < 0 ? "100" : String.valueOf(n);
    }

    /** The jisuapi reply {status, msg, result}. */
    private static StubServer.Reply jisu(String status, String msg, JSONObject result) throws Exception {
        JSONObject j = new JSONObject().put("status", status).put("msg", msg);
        if (result != null) j.put("result", result);
        return StubServer.Reply.json(j);
    }

    /** Query parameters; the app sends them unencoded, so UTF-8 bytes arrive as Latin-1 chars. */
    private static Map<String, String> query(StubServer.Request r) {
        Map<String, String> q = r.form();
        for (Map.Entry<String, String> e : q.entrySet())
            if (e.getValue().chars().allMatch(ch -> ch < 256))
                e.setValue(new String(e.getValue().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        return q;
    }
}
