package com.zalremex.navi;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.service.ALocationService;
import com.zalremex.service.GpsService;
import com.zalremex.service.PollingService;
import com.zalremex.stub.GpsApi;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.util.ConnEquipmentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalremex.navi.NaviSupport.LAT;
import static com.zalremex.navi.NaviSupport.LNG;
import static com.zalremex.navi.NaviSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * GPS track record and upload, driving-behaviour analysis, order-status polling. The
 * services run as MainActivity starts them (its layout belongs to the main area).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        uid = TestSupport.login("13900000001", "123456").getUid();
        ConnEquipmentUtil.connected = false;
        TApplication.getDbHelper().getWritableDatabase();
        TestSupport.network(android.net.ConnectivityManager.TYPE_MOBILE, "MOBILE");
        NaviSupport.gps(LAT, LNG, 0);
    }

    /** Reads the app's database through a connection of its own (the app's helper closes its handle after writes). */
    private static List<String> rows(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(TApplication.context.getDatabasePath(
                TApplication.getDbHelper().getDatabaseName()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(row.toString());
            }
        } finally {
            db.close();
        }
        return out;
    }

    private static int stored() {
        return Integer.parseInt(rows("select count(*) from gps_table").get(0));
    }

    /** Points ever stored (the table's autoincrement counter). */
    private static int inserted() {
        List<String> seq = rows("select seq from sqlite_sequence where name = 'gps_table'");
        return seq.isEmpty() ? 0 : Integer.parseInt(seq.get(0));
    }

    /** Starts the location service and lets it take n fixes, one each 5 s, each stored. */
    private static ALocationService track(int n) throws Exception {
        // The first fix comes at once (the controller runs the main looper after create).
        ALocationService service = Robolectric.buildService(ALocationService.class).create().get();
        TestSupport.waitFor(() -> inserted() >= 1);
        more(n - 1, 5000);
        return service;
    }

    private static void more(int n, long every) throws Exception {
        for (int i = 0; i < n; i++) {
            int want = inserted() + 1;
            idle(every);
            TestSupport.waitFor(() -> inserted() >= want);
        }
    }

    @Test
    public void positionsStoredWhileNoDeviceThenUploaded() throws Exception {
        // 40 and 0 m/s in turn, so each fix writes its point and a behaviour row at once on the app's pool.
        NaviSupport.gps(LAT, LNG, 40);
        track(1);
        for (int i = 1; i < 119; i++) {
            NaviSupport.gps(LAT, LNG, i % 2 == 0 ? 40 : 0);
            more(1, 5000);
        }
        assertEquals(119, stored());
        assertTrue(StubData.gps.points(uid).isEmpty());
        // The 120th point starts the upload; the uploaded points are deleted.
        NaviSupport.gps(LAT, LNG, 0);
        more(1, 5000);
        TestSupport.waitFor(() -> StubData.gps.points(uid).size() == 120 && stored() == 0);
        assertEquals(120, rows("select id from table_user_record where user_id = ?", uid).size());
        GpsApi.Point p = StubData.gps.points(uid).get(0);
        assertEquals(uid, p.fields[0]);
        assertEquals(LAT + "", p.fields[1]);
        assertEquals(LNG + "", p.fields[2]);
    }

    @Test
    public void refusedUploadKeepsThePointsForTheNextOne() throws Exception {
        StubData.gps.refuseUploadCode = 500;
        track(120);
        TestSupport.waitFor(() -> StubData.gps.refusedUploads.get() == 1);
        StubData.gps.refuseUploadCode = 0;
        more(120, 5000);
        TestSupport.waitFor(() -> StubData.gps.points(uid).size() == 120 && stored() == 120);
        assertEquals(1, StubData.gps.refusedUploads.get());
    }

    /** The poll-based uploader keeps points that wait for a network in the table until they are sent. */
    @Test
    public void pointsWaitingForTheNetworkStayStoredUntilSent() throws Exception {
        track(21);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) TApplication.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        org.robolectric.android.controller.ServiceController<GpsService> gps =
                Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        idle(0);
        // the poll has queued its next run once this run's tasks are on the pool
        android.os.Handler ticks = org.robolectric.util.ReflectionHelpers.getField(gps.get(), "handler");
        TestSupport.waitFor(() -> ticks.hasMessages(100));
        assertEquals(21, stored());
        TestSupport.network(android.net.ConnectivityManager.TYPE_MOBILE, "MOBILE");
        idle(4000);
        TestSupport.waitFor(() -> StubData.gps.points(uid).size() == 21 && stored() == 0);
        gps.destroy();
    }

    @Test
    public void drivingBehaviourOfEachFixIsRecorded() throws Exception {
        track(1);
        for (float speed : new float[] { 40, 20, 0 }) {
            NaviSupport.gps(LAT, LNG, speed);
            more(1, 5000);
        }
        // 40 m/s: over the limit and sharp acceleration; 20: deceleration; 0: stop.
        TestSupport.waitFor(() -> rows("select id from table_user_record").size() == 3);
        assertEquals(Arrays.asList("1|1|0|0", "0|0|1|0", "0|0|0|1"), rows("select super_speed, super_add_speed,"
                + " super_subtract_speed, super_stop from table_user_record where user_id = ? order by id", uid));
        int analyzed = 0;
        for (Intent i : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("com.zalremex.ui.activity.drive.analyze".equals(i.getAction())) analyzed++;
        assertEquals(3, analyzed);
    }

    @Test
    public void recordedOrdersSyncedAndPolledFromTheMainScreen() throws Exception {
        // Orders the app recorded before (as an install order's status reply saves them).
        StubData.carlife.merchantOrders.put("SC1001", new org.json.JSONObject().put("order_id", "SC1001").put("state", "已安装"));
        LocalDataDao.saveScOrder(uid, "SC1001", "20240501");
        LocalDataDao.saveScOrder(uid, "SC1002", "20240502");
        NaviSupport.locationService();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = screen.setup().get();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        TestSupport.waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(2, StubData.carlife.recordedIds.get(uid).length());
        assertEquals(Arrays.asList("SC1001", "SC1002"), rows("select order_id from sc_orders_table where user_id = ? order by order_id", uid));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(720 * 1000L, alarm.getIntervalMs());
        Intent started = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PollingService.class.getName(), started.getComponent().getClassName());
        PollingService polling = Robolectric.buildService(PollingService.class, started).create().startCommand(0, 1).get();
        TestSupport.waitFor(() -> Shadows.shadowOf(polling).isStoppedBySelf());
        // one query with both ids (each saved by its own pool task, in either order)
        assertEquals(1, StubData.carlife.orderQueries.size());
        assertEquals(new java.util.TreeSet<>(Arrays.asList("SC1001", "SC1002")),
                new java.util.TreeSet<>(Arrays.asList(StubData.carlife.orderQueries.get(0).split(","))));
        screen.pause().stop().destroy();
    }
}
