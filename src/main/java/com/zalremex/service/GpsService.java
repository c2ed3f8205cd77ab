/*
 * Queues GPS points in a lock-guarded list for GpsSyncTask to send, and drives its work through
 * GpsHandler messages. Each start removes any queued message 100 before sending a new one, so
 * repeated starts leave only one queued, and onDestroy removes it. isNetworkAvailable is false
 * only when the network type is 0.
 */
package com.zalremex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zalremex.TApplication;
import com.zalremex.util.ConnEquipmentUtil;

import java.util.ArrayList;

/**
 * 每4秒读取本地gps数据，有网络时上传
 */
public class GpsService extends Service {
    Handler handler;
    Runnable pollRunnable;
    /** Points taken out of the local table, waiting for GpsSyncTask to send them. */
    final ArrayList pending = new ArrayList();

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new GpsHandler(this);
        pollRunnable = new GpsPollRunnable(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeMessages(100);
        handler.sendEmptyMessage(100);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(100);
        super.onDestroy();
    }

    static boolean isNetworkAvailable() {
        return ConnEquipmentUtil.getNetworkType(TApplication.context) != 0;
    }

    void uploadGps(ArrayList list) {
        // Same monitor that GpsSyncTask holds while draining, so adding and draining never
        // interleave.
        synchronized (pending) {
            pending.addAll(list);
        }
    }
}
