/*
 * Deletes local GPS rows using the id list that GpsUploadCallback builds after a successful
 * upload. The buffer goes to LocalDataDao.deleteGpsByIds unchanged. uploadFinished on the
 * callback's service is set to true before the delete and again in onPostExecute.
 */
package com.zalremex.service;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.util.Logger;

/**
 * 删除上传成功的gps数据
 */
class GpsDeleteTask extends BackgroundTask {
    final GpsUploadCallback callback;
    final StringBuffer buffer;

    GpsDeleteTask(GpsUploadCallback inCallback, StringBuffer sb) {
        super();
        this.callback = inCallback;
        this.buffer = sb;
    }

    @Override 
    public Object doInBackground() {
        callback.service.uploadFinished = true;
        LocalDataDao dao = TApplication.userService;
        LocalDataDao.deleteGpsByIds(buffer);
        return null; 
    }

    @Override 
    public void onPostExecute(Object result) {
        callback.service.uploadFinished = true;
        Logger.logInfo(ALocationService.TAG, "删除本地gps数据成功");
    }
}
