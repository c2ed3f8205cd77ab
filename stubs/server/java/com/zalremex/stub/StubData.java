/*
 * One static instance per area; clear calls clear on each Areas.ALL entry.
 */
package com.zalremex.stub;

/** The stub backend's in-memory data, one object per area. */
public class StubData {
    public static final AccountApi accounts = new AccountApi();
    public static final CarApi cars = new CarApi(accounts);
    public static final ViolationApi violations = new ViolationApi();
    public static final GpsApi gps = new GpsApi();
    public static final MainApi main = new MainApi();
    public static final CarLifeApi carlife = new CarLifeApi();
    public static final DeviceApi devices = new DeviceApi();

    /** Forgets everything, so each run and test starts empty. */
    public void clear() {
        for (Areas.Area a : Areas.ALL) a.clear();
    }
}
