/*
 * Saves four driving-behaviour settings in the background, then sends a broadcast. doInBackground
 * passes the four ints to LocalDataDao.saveSuperSettings in constructor order. onPostExecute runs
 * after it and sends an Intent with action com.zalremex.ui.activity.drive.analyze through the
 * owning service, so receivers learn that the new values are stored.
 */
package com.zalremex.service;

import android.content.Intent;

import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

/**
 * 驾车评分
 */
class DriveAnalyzeTask extends BackgroundTask {
    /**
     * The service is used here only to send the completion broadcast.
     */
    final ALocationService service;
    final int highSpeedFlag;
    final int accelFlag;
    final int sharpTurnFlag;
    final int hardBrakeFlag;

    DriveAnalyzeTask(ALocationService inService, int highSpeedFlag, int accelFlag,
            int sharpTurnFlag, int hardBrakeFlag) {
        super();
        this.service = inService;
        this.highSpeedFlag = highSpeedFlag;
        this.accelFlag = accelFlag;
        this.sharpTurnFlag = sharpTurnFlag;
        this.hardBrakeFlag = hardBrakeFlag;
    }

    @Override 
    public Object doInBackground() { 
        LocalDataDao.saveSuperSettings(highSpeedFlag, accelFlag, sharpTurnFlag, hardBrakeFlag);
        return null; 
    }

    @Override 
    public void onPostExecute(Object result) {
        Intent intent = new Intent();
        intent.setAction("com.zalremex.ui.activity.drive.analyze");
        service.sendBroadcast(intent);
    }
}
