package com.zalremex.service;

import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

import java.util.ArrayList;

/**
 * 读取本地gps数据，超过20条时上传；上传成功后才从本地表删除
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
        // Only more than 20 rows start an upload. The rows stay in the table until GpsSyncTask
        // has sent them, and it deletes exactly those.
        if (list.size() > 20) {
            poller.service.uploadGps(list);
        }
        return list;
    }

    @Override 
    public void onPostExecute(Object result) {
        
    }
}
