// Stand-in for AMap Navi's engine, because no registry serves the AMap SDK: calculateDriveRoute plans
// start -> waypoints -> end as straight legs (one step each, one traffic light a km), timed at the
// strategy's average speed (40 km/h by default) with tolls on the strategies that may use toll roads,
// and reports to every listener on the main looper. It does no turn-by-turn guidance.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    static final int ERROR_START_POINT = 3;
    static final int ERROR_END_POINT = 6;
    static final int ERROR_DISTANCE = 10;
    private static final double YUAN_PER_KM = 0.5;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private AMapNaviPath naviPath;

    /**
     * The context is ignored here, whereas the SDK builds its engine on it.
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        addAMapNaviListener(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
            int strategy) {
        int error = from == null || from.isEmpty() ? ERROR_START_POINT : to == null || to.isEmpty() ? ERROR_END_POINT : 0;
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        if (error == 0) {
            points.add(from.get(0));
            if (wayPoints != null) {
                points.addAll(wayPoints);
            }
            points.add(to.get(to.size() - 1));
            if (distance(points.get(0), points.get(points.size() - 1)) == 0) {
                error = ERROR_DISTANCE;
            }
        }
        if (error != 0) {
            final int errorCode = error;
            handler.post(new Callback() {
                @Override
                void call(AMapNaviListener listener) {
                    listener.onCalculateRouteFailure(errorCode);
                }
            });
            return false;
        }
        boolean tollFree = strategy == PathPlanningStrategy.DRIVING_SAVE_MONEY
                || strategy == PathPlanningStrategy.DRIVING_NO_EXPRESS_WAYS;
        double metresPerSecond = (strategy == PathPlanningStrategy.DRIVING_FASTEST_TIME ? 50
                : strategy == PathPlanningStrategy.DRIVING_AVOID_CONGESTION ? 45 : tollFree ? 35 : 40) / 3.6;
        List<AMapNaviStep> steps = new ArrayList<AMapNaviStep>();
        int length = 0;
        int time = 0;
        for (int i = 1; i < points.size(); i++) {
            int legLength = distance(points.get(i - 1), points.get(i));
            int legTime = (int) Math.round(legLength / metresPerSecond);
            steps.add(new AMapNaviStep(legLength, legTime, legLength / 1000));
            length += legLength;
            time += legTime;
        }
        final AMapNaviPath path = new AMapNaviPath(steps, length, time,
                tollFree ? 0 : (int) (length / 1000 * YUAN_PER_KM));
        handler.post(new Callback() {
            @Override
            public void run() {
                naviPath = path;
                super.run();
            }

            @Override
            void call(AMapNaviListener listener) {
                listener.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        HashMap<Integer, AMapNaviPath> paths = new HashMap<Integer, AMapNaviPath>();
        if (naviPath != null) {
            paths.put(0, naviPath);
        }
        return paths;
    }

    public List<AMapNaviGuide> getNaviGuideList() {
        List<AMapNaviGuide> guides = new ArrayList<AMapNaviGuide>();
        if (naviPath != null) {
            for (int i = 0; i < naviPath.getSteps().size(); i++) {
                guides.add(new AMapNaviGuide());
            }
        }
        return guides;
    }

    /** Starts guidance on the current route: false without one; else onStartNavi(type) to the listeners. */
    public boolean startNavi(final int type) {
        if (naviPath == null) {
            return false;
        }
        handler.post(new Callback() {
            @Override
            void call(AMapNaviListener listener) {
                listener.onStartNavi(type);
            }
        });
        return true;
    }

    /**
     * This does nothing here, while the SDK's stopNavi() ends the guidance under way.
     */
    public void stopNavi() {
    }

    /** Drops the route and listeners; the next getInstance() gives a new engine. */
    public void destroy() {
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
        listeners.clear();
        naviPath = null;
    }

    private static int distance(NaviLatLng a, NaviLatLng b) {
        return PlaceTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private abstract class Callback implements Runnable {
        @Override
        public void run() {
            for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                call(listener);
            }
        }

        abstract void call(AMapNaviListener listener);
    }
}
