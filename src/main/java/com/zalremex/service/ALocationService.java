/*
 * Keeps a location client running at 5 s intervals and tracks the driver from its fixes.
 * LocationChangeListener hands each fix to this service. The service's package-private fields hold
 * the previous point, the speed, the driving-behaviour flags and the count of stored points, and
 * its helper classes share them. Storing, analysis and uploads run as tasks on ThreadPoolRunner,
 * and checkUpload sends the stored points once enough have been collected.
 */
package com.zalremex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.request.ApiRequest;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.event.EventHandler;

import java.util.ArrayList;

/**
 * 高德实时定位服务：记录轨迹、分析驾驶行为、上传gps数据
 */
public class ALocationService extends Service {
    public static final String TAG = "ALocationService";
    /** Stored points that start an upload; uploadGpsList sends at most this many. */
    static final int UPLOAD_COUNT = 120;

    private final LocalBinder binder = new LocalBinder(this);
    private AMapLocationClient locationClient;
    private AMapLocation newLocation;

    Handler handler;
    Runnable loopRunnable;
    AMapLocation currentLocation;
    EventHandler locationCallback;
    /**
     * These start outside the range of any real coordinate, so no real fix can equal them.
     */
    double lastLatitude = -999999.0;
    double lastLongitude = -999999.0;
    float lastSpeed;
    int accelFlag;
    int decelFlag;
    int stopFlag;
    int overSpeedFlag;
    int distance;
    int gpsCount;
    boolean moved;
    /**
     * True while no upload is in flight. checkUpload clears it when it sends, which stops a second
     * upload from starting.
     */
    boolean uploadFinished = true;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new LocateHandler(this);
        // Every 5 s the loop checks on a new thread whether stored points are due for upload.
        loopRunnable = new Runnable() {
            @Override
            public void run() {
                checkUpload();
                new TickRunnable(ALocationService.this).run();
            }
        };
        new TickRunnable(this).run();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(5000L));
        locationClient.setLocationListener(new LocationChangeListener(this));
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it, delivering a null
        // intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Clears the handler's queued messages with what 100 so none is delivered after the
        // service is destroyed.
        handler.removeMessages(100);
        locationClient.onDestroy();
        super.onDestroy();
    }

    /** Great-circle distance in metres between two points given in degrees. */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        // Haversine formula with radius 6378137 m; longitude comes first in the arguments.
        // Example: two points 0.001 degrees of latitude apart on one meridian give 2 × 6378137 ×
        // asin(sin(0.0000087266)), about 111.3 m.
        return 2 * 6378137.0 * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }

    /** Every fix as it arrives, failed ones included. */
    void onNewLocation(AMapLocation location) {
        newLocation = location;
    }

    void recordLocation(AMapLocation location) {
        // Queued on ThreadPoolRunner rather than run in the caller.
        ThreadPoolRunner.execute(new LocationSaveTask(this, location));
    }

    void handleLocation(AMapLocation location) {
        ThreadPoolRunner.execute(new GpsInsertTask(this, location));
    }

    /** Uploads the stored points once enough have been collected and the last upload has ended. */
    void checkUpload() {
        // All four must hold: at least 120 counted points, no upload in flight, a logged-in user,
        // and a network type other than 0.
        if (gpsCount >= UPLOAD_COUNT && uploadFinished && TApplication.getCurrentUser() != null
                && ConnEquipmentUtil.getNetworkType(getApplicationContext()) != 0) {
            // Reset before loading, so even an empty load waits for another 120 points before
            // trying again.
            gpsCount = 0;
            // GpsUploadCallback deletes the uploaded rows by the ids of this same list.
            ArrayList points = LocalDataDao.loadRecentGps(UPLOAD_COUNT);
            if (points.isEmpty()) {
                // Nothing was sent, so uploadFinished stays true.
                return;
            }
            uploadFinished = false;
            Logger.logInfo(TAG, "上传gps数据 " + points.size());
            ApiRequest.getInstance(getApplicationContext()).uploadGpsList(
                    TApplication.getCurrentUser().getUid(), points, 0, new GpsUploadCallback(this, points));
        }
    }

    void saveDrivingBehavior(int overSpeed, int accel, int decel, int stop) {
        ThreadPoolRunner.execute(new DriveAnalyzeTask(this, overSpeed, accel, decel, stop));
    }

    public void setListener(EventHandler listener) {
        locationCallback = listener;
    }

    /** The latest fix, which may carry an error code. */
    public AMapLocation getLocation() {
        return newLocation;
    }

    /** The last valid fix, or null before the first one. */
    public AMapLocation getLastLocation() {
        return currentLocation;
    }

    public boolean isLocationAvailable() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; having network positioning on does not count.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
