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
    /** Points read from the local table; while it holds any, GpsSyncTask sends the stored rows. */
    final ArrayList pending = new ArrayList();
    /** False from the hand-over until the send has ended, so the same rows are not taken twice. */
    volatile boolean uploadFinished = true;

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
        synchronized (pending) {
            if (uploadFinished) {
                uploadFinished = false;
                pending.addAll(list);
            }
        }
    }
}
