/*
 * A sticky service whose only work is an IdleRunnable, posted once to a LocationHandler at
 * creation. Start commands do nothing beyond keeping it sticky, and onDestroy removes the runnable
 * so nothing queued runs after the service stops.
 */
package com.zalremex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 后台定位服务（旧版）：启动后常驻，退出登录时停止
 */
public class LocationService extends Service {
    Handler handler;
    Runnable idleRunnable;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new LocationHandler(this);
        idleRunnable = new IdleRunnable(this);
        handler.post(idleRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(idleRunnable);
        super.onDestroy();
    }
}
