/*
 * Stores a location fix from the phone only while no equipment is connected. When
 * ConnEquipmentUtil.connected is false, doInBackground saves the fix, increments service.gpsCount
 * and then calls service.checkUpload. When it is true, the task only logs. onPostExecute does
 * nothing.
 */
package com.zalremex.service;

import com.amap.api.location.AMapLocation;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;

/**
 * 未连接设备时保存手机获取的gps数据
 */
class GpsInsertTask extends BackgroundTask {
    final ALocationService service;
    final AMapLocation location;

    GpsInsertTask(ALocationService inService, AMapLocation inLocation) {
        super();
        this.service = inService;
        this.location = inLocation;
    }

    @Override 
    public Object doInBackground() { 
        // The shared flag is read when the task runs, not when it was queued, so a connection made
        // in between stops the insert.
        if (ConnEquipmentUtil.connected) {
            Logger.logInfo(ALocationService.TAG, "连接夜视仪情况下,不插入手机获取的gps数据");
        } else {
            Logger.logInfo(ALocationService.TAG, "没有连接夜视仪,插入手机获取的gps数据");
            LocalDataDao.saveLocation(location);
            service.gpsCount++;
            service.checkUpload();
        }
        return null; 
    }

    @Override 
    public void onPostExecute(Object result) { 
    }
}
