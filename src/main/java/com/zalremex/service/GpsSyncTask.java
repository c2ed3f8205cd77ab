/*
 * Moves every queued point out of GpsService.pending on a background thread, then on completion
 * uploads that batch for the current user. If the batch is empty, nobody is logged in, the reply
 * is unsuccessful or the request fails, the same points go back through uploadGps to wait for a
 * later task.
 */
package com.zalremex.service;

import android.util.Log;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;

import java.util.ArrayList;

/**
 * 上传等待中的gps数据，失败时放回等待列表
 */
class GpsSyncTask extends BackgroundTask implements ResultListener {
    final GpsPollRunnable poller;
    /**
     * Belongs to this task alone; it is filled once in doInBackground and is the batch both sent
     * and requeued.
     */
    final ArrayList points = new ArrayList();

    GpsSyncTask(GpsPollRunnable inPoller) {
        super();
        this.poller = inPoller;
    }

    @Override
    public Object doInBackground() {
        synchronized (poller.service.pending) {
            // Copy and clear happen under one lock, so points added meanwhile stay queued for the
            // next task.
            points.addAll(poller.service.pending);
            poller.service.pending.clear();
        }
        return points;
    }

    @Override
    public void onPostExecute(Object result) {
        if (!points.isEmpty() && TApplication.getCurrentUser() != null) {
            ApiRequest.getInstance(TApplication.context).uploadGpsList(
                    TApplication.getCurrentUser().getUid(), points, 0, this);
        } else {
            poller.service.uploadGps(points);
        }
    }

    @Override
    public void onResult(ResponseData response, int requestCode) {
        if (!response.isSuccess()) {
            poller.service.uploadGps(points);
        }
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
    }

    @Override
    public void onCode(int code) {
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
        Log.d("GpsService", "上传gps数据失败" + msg);
        poller.service.uploadGps(points);
    }
}
