/*
 * Runs one GPS polling round. It queues a GpsLoadTask, and queues a GpsSyncTask only when
 * GpsService.isNetworkAvailable is true. It then posts what 100 to the service handler after 4000
 * ms, which is the code GpsHandler turns into the next run.
 */
package com.zalremex.service;

import android.os.Message;
import android.util.Log;

import com.zalremex.async.ThreadPoolRunner;

/**
 * 轮询
 */
class GpsPollRunnable implements Runnable {
    final GpsService service;

    GpsPollRunnable(GpsService inService) {
        this.service = inService;
    }

    @Override
    public void run() {
        ThreadPoolRunner.execute(new GpsLoadTask(this));

        if (GpsService.isNetworkAvailable()) {
            ThreadPoolRunner.execute(new GpsSyncTask(this));
        } else {
            Log.d("GpsService", "当前服务器无法连接，请检查网络连接");
        }
        Message msg = service.handler.obtainMessage();
        msg.what = 100;
        service.handler.sendMessageDelayed(msg, 4000L);
    }
}
