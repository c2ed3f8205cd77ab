/*
 * Shared setup for the navigation tests. Places go into PlaceTable at distances north of one fixed
 * phone position, and the GPS shadow reports a fix or is switched off. The location service is
 * created and registered so any screen that binds it gets this instance. idle advances the main
 * looper so posted work runs before a test asserts.
 */
package com.zalremex.navi;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.services.core.PlaceTable;
import com.zalremex.TApplication;
import com.zalremex.service.ALocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** Places, the phone's position and the location service for the navigation tests. */
final class NaviSupport {
    /**
     * The phone's usual position; every place offset is measured from it.
     */
    static final double LAT = 39.9150, LNG = 116.4040;

    private NaviSupport() {
    }

    /** Adds a place in Beijing's Dongcheng district, dNorth metres north of the phone's usual spot. */
    static String place(String name, String tags, int dNorth) {
        // 111195 metres is one degree of latitude on the mean earth radius, so dNorth 1050 adds
        // about 0.00944 degrees while longitude stays the same.
        return PlaceTable.add(name, tags, "北京市", "010", "北京市", "东城区", name + "路1号",
                LAT + dNorth / 111195.0, LNG, "010-6500" + dNorth);
    }

    /** What the GPS reports from now on; null turns it off. */
    static void gps(Double lat, Double lng, float speed) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = null;
        if (lat != null) {
            l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            // lng must be non-null whenever lat is, because it is unboxed here.
            l.setLongitude(lng);
            l.setSpeed(speed);
            l.setTime(System.currentTimeMillis());
        }
        // A null fix disables the provider and also clears the last known location, so a screen
        // checking either one finds no position.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, l != null);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The location service as MainActivity starts it, ready to be bound by the screens. */
    static ALocationService locationService() {
        ALocationService service = Robolectric.buildService(ALocationService.class).create().get();
        // Every bindService to this component now receives the service's binder; idle(0) then runs
        // what create posted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(TApplication.context, ALocationService.class), service.onBind(null));
        idle(0);
        return service;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due by then; 0 runs only what
        // is already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int distance(double lat1, double lng1, double lat2, double lng2) {
        float[] d = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, d);
        // The distance is rounded to whole metres, so it can be compared with the distance a row
        // shows as text.
        return Math.round(d[0]);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // used.
        return (T) root.findViewById(id);
    }

    /** The views shown in windows of their own (popups), newest last. */
    static View lastPopup(Context activity) {
        java.util.List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Returns the newest view added to the window manager; with none, the index is -1 and get
        // throws.
        return views.get(views.size() - 1);
    }
}
