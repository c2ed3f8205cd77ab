/*
 * Sends stored GPS rows after GpsService has handed over points, then deletes the rows that were
 * sent. doInBackground runs under the lock on the service's pending list and loads the rows.
 * onPostExecute starts the request, and onResult deletes the sent rows on success. onResult and
 * onFailure, like the no-user branch, set the service's uploadFinished back to true, which lets
 * the next hand-over in.
 */
package com.zalremex.service;

import android.util.Log;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.GpsInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;

import java.util.ArrayList;

/**
 * 上传等待中的gps数据，成功后从本地表删除；失败时数据仍在本地表，下次再取
 */
class GpsSyncTask extends BackgroundTask implements ResultListener {
    final GpsPollRunnable poller;
    final ArrayList points = new ArrayList();

    GpsSyncTask(GpsPollRunnable inPoller) {
        super();
        this.poller = inPoller;
    }

    @Override
    public Object doInBackground() {
        synchronized (poller.service.pending) {
            // uploadGpsList sends the newest 120 stored rows, whatever list it is given, so those
            // rows, with their ids, are the ones deleted once it has succeeded.
            if (!poller.service.pending.isEmpty()) {
                points.addAll(LocalDataDao.loadRecentGps(120));
                // An empty table leaves nothing to send, so the flag is reopened here and
                // onPostExecute makes no request.
                poller.service.uploadFinished = points.isEmpty();
            }
            // pending only signals that a hand-over happened, so it is emptied even when no rows
            // were loaded.
            poller.service.pending.clear();
        }
        return points;
    }

    @Override
    public void onPostExecute(Object result) {
        if (!points.isEmpty() && TApplication.getCurrentUser() != null) {
            ApiRequest.getInstance(TApplication.context).uploadGpsList(
                    TApplication.getCurrentUser().getUid(), points, 0, this);
        } else if (!points.isEmpty()) {
            // No user is logged in, so nothing is sent and the rows stay stored for a later
            // hand-over.
            poller.service.uploadFinished = true;
        }
    }

    @Override
    public void onResult(ResponseData response, int requestCode) {
        if (response.isSuccess()) {
            // Ids 7 and 9, for example, give the text (7,9), which is handed to the delete.
            StringBuffer ids = new StringBuffer("(");
            for (int i = 0; i < points.size(); i++) {
                ids.append(i == 0 ? "" : ",").append(((GpsInfo) points.get(i)).getId());
            }
            LocalDataDao.deleteGpsByIds(ids.append(")"));
        }
        poller.service.uploadFinished = true;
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
        poller.service.uploadFinished = true;
    }
}
