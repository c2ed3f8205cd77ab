/*
 * Test harness shared by the dashcam tests. login resets the app's process-wide device flags and
 * logs a fresh stub user in over mobile data. main builds MainActivity with only the dashcam tab
 * real, and scan and joinWifi script what the Wi-Fi manager and connectivity broadcasts report.
 * Each action ends by running the main looper briefly, and waitFor polls with real sleeps so
 * background threads can finish. The expected call order is login, scan, main, then joinWifi or
 * clicks; close tears down the screen that main stored.
 */
package com.zalremex.dashcam;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalremex.TApplication;
import com.zalremex.TestSupport;
import com.zalremex.service.ALocationService;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;
import com.zalremex.ui.fragment.CarBodyguardFragment;
import com.zalremex.util.ConnEquipmentUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The dashcam tab as a user meets it: a logged-in user, the Wi-Fi around, the device's files. */
final class Dashcam {
    /**
     * The bound device's network name and BSSID. Tests pass them to scan and joinWifi, and as the
     * account's bound MAC.
     */
    static final String SSID = "HDAV_3F21A0", MAC = "a4:5e:60:3f:21:a0";
    static final String TEL = "13900001111", PWD = "123456";

    private Dashcam() {
    }

    /**
     * Holds the last screen that main built. main overwrites it and close clears it, so only that
     * one screen is torn down.
     */
    private static ActivityController<MainActivity> shown;

    /** A logged-in user; with a MAC the stub has that device bound to the account before the login. */
    static void login(String boundMac) throws Exception {
        // the app's process-wide device state starts as in a fresh process
        ConnEquipmentUtil.connected = ConnEquipmentUtil.deviceFound = false;
        // A check left pending by an earlier test would otherwise still fire into this one.
        ConnEquipmentUtil.checkRunnable = null;
        ConnEquipmentUtil.retryCount = 0;
        // Retry counters start from zero, so the paths limited by a retry count behave the same in
        // every test.
        com.zalremex.ui.view.BindingDialog.reAdasCount = 0;
        TApplication.isExiting = TApplication.isLoggedIn = false;
        TestSupport.startApp();
        // The stub stores the MD5 of the password, while login is given the plain text. An empty
        // boundMac leaves the account unbound.
        StubData.accounts.addUser(TEL, com.zalremex.util.Md5Util.md5(PWD)).mac = boundMac;
        TestSupport.login(TEL, PWD);
        // Starting on mobile data means the tab sees no Wi-Fi until joinWifi reports one.
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
    }

    /** The main screen on the dashcam tab; the other tabs stay empty pages here. */
    static ActivityController<MainActivity> main() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to the location service returns the binder of a real service built by
        // Robolectric, so the screen's bind succeeds.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ALocationService.class),
                Robolectric.buildService(ALocationService.class).create().get().onBind(null));
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        // The activity manager reports MainActivity as the top task, so code that checks whether
        // the app is in front sees it there.
        Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(top));
        StubData.main.latestVer = "0"; // no app update is offered over the tab
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity a = c.get();
        // FragmentPagerAdapter reuses a fragment it finds under its own tag. Adding empty
        // fragments for pages 0 and 2 before start leaves only page 1, the dashcam tab, building
        // real content.
        for (int page : new int[] { 0, 2 })
            a.getSupportFragmentManager().beginTransaction().add(new Fragment(), tag(a, page)).commit();
        c.start().postCreate(null).resume().visible();
        // 100 ms of looper time lets the tab run its first scan and show the binding dialog before
        // tests look for it.
        idle(100);
        return shown = c;
    }

    /** Closes the main screen a test opened (its tab stops listening to the device). */
    static void close() {
        if (shown != null) shown.pause().stop().destroy();
        shown = null;
    }

    static CarBodyguardFragment tab(MainActivity a) {
        // Page 1 of the pager is the dashcam tab; pages 0 and 2 hold the empty fragments added in
        // main.
        return (CarBodyguardFragment) a.getSupportFragmentManager().findFragmentByTag(tag(a, 1));
    }

    private static String tag(MainActivity a, int page) {
        // This is the tag format FragmentPagerAdapter gives its pages, built from the pager's view
        // id and the page index.
        return "android:switcher:" + a.viewPager.getId() + ":" + page;
    }

    /** The access points the Wi-Fi scan finds: pairs of SSID and BSSID. */
    static void scan(String... ssidBssid) {
        List<ScanResult> list = new ArrayList<>();
        // Arguments are read as pairs. An odd count throws ArrayIndexOutOfBoundsException on the
        // last SSID; for example, ("A", "1", "B") fails at index 3.
        for (int i = 0; i < ssidBssid.length; i += 2) {
            ScanResult r = new ScanResult();
            r.SSID = ssidBssid[i];
            r.BSSID = ssidBssid[i + 1];
            list.add(r);
        }
        Shadows.shadowOf(wifi()).setScanResults(list);
    }

    /** The phone joins the access point, and the system says so. */
    static void joinWifi(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID(ssid);
        Shadows.shadowOf(info).setBSSID(bssid);
        Shadows.shadowOf(wifi()).setConnectionInfo(info);
        NetworkInfo net = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        // The extra info carries the SSID in quotes, the way Android reports Wi-Fi names.
        Shadows.shadowOf(net).setExtraInfo("\"" + ssid + "\"");
        // The broadcast carries the network in the "networkInfo" extra, and the app's receivers
        // react to it. The 100 ms idle then delivers it.
        TApplication.context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", net));
        idle(100);
    }

    /** The active network (TestSupport.network), also reported for its type. */
    static NetworkInfo network(int type, String typeName) {
        NetworkInfo net = TestSupport.network(type, typeName);
        // The same NetworkInfo is also registered under its type, so lookups by type and the
        // active network agree.
        Shadows.shadowOf((ConnectivityManager) TApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, net);
        return net;
    }

    private static WifiManager wifi() {
        return (WifiManager) TApplication.context.getSystemService(Context.WIFI_SERVICE);
    }

    /** Writes a file of the device folders (a real JPEG for pictures). */
    static File file(String path) throws Exception {
        File f = new File(path);
        // The device folders may not exist yet in a fresh test, so the parent directories are
        // created first.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Pictures must decode, so a ".jpg" path gets a real 8 by 6 JPEG. Any other path gets
            // only the four bytes RIFF.
            if (path.endsWith(".jpg")) {
                android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(new byte[] { 'R', 'I', 'F', 'F' });
            }
        }
        return f;
    }

    /** The activity the given one started last, opened as the system would. */
    static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails the test when the last started activity is of another type; with nothing started,
        // next is null and the call throws.
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, next).setup().get();
        idle(100);
        return started;
    }

    /** Runs the main looper for the given time. */
    static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Like TestSupport.waitFor, for the device flows that take longer (licence checks, pings). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 30-second deadline is wall-clock time. Each poll runs 20 ms of looper time and
        // sleeps 10 ms, so work on other threads can progress between checks.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(20);
            Thread.sleep(10);
        }
        // One last idle after success lets the UI updates queued by the satisfied condition run
        // before the test asserts on them.
        idle(20);
    }

    static boolean shown(View v) {
        // Null-safe: a missing view counts as not shown instead of throwing.
        return v != null && v.isShown();
    }

    /** The newest dialog on screen that holds the view (the binding dialog among the app's others). */
    static android.app.Dialog dialogWith(int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // The shown dialogs are listed oldest first. Scanning backwards returns the newest dialog
        // that holds the id, or null if none does.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** The view of the newest dialog that holds it, or null. */
    static View panel(int id) {
        android.app.Dialog d = dialogWith(id);
        return d == null ? null : d.findViewById(id);
    }

    static void click(View v) {
        v.performClick();
        // Each click runs 50 ms of looper time, so handlers it posts have run before the next
        // step.
        idle(50);
    }
}
