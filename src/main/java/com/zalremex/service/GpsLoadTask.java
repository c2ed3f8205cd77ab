package com.zalremex.service;

import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

import java.util.ArrayList;

/**
 * 读取本地gps数据，超过20条时清空本地表并上传
 */
class GpsLoadTask extends BackgroundTask {
    final GpsPollRunnable poller;

    GpsLoadTask(GpsPollRunnable inPoller) {
        super();
        this.poller = inPoller;
    }

    @Override 
    public Object doInBackground() {
        ArrayList list = LocalDataDao.loadAllGps();
        // Only more than 20 rows start an upload. The table is cleared before uploading, so the
        // uploaded rows are no longer stored locally.
        if (list.size() > 20) {
            LocalDataDao.clearGpsTable();
            poller.service.uploadGps(list);
        }
        return list;
    }

    @Override 
    public void onPostExecute(Object result) {
        
    }
}
