/*
 * Handles the server's answer to one GPS upload for the points it was built with. A successful
 * onResult turns their ids into a bracketed list and hands it to GpsDeleteTask, which removes
 * those rows and sets uploadFinished. An unsuccessful result or onFailure sets
 * service.uploadFinished to true at once. onCode and onSuccess do nothing.
 */
package com.zalremex.service;

import android.util.Log;

import com.a.a.c.b;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.model.GpsInfo;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.Logger;

import java.util.ArrayList;

/**
 * 上传结果回调
 */
class GpsUploadCallback implements ResultListener {
    final ALocationService service;
    /**
     * Each element is cast to GpsInfo when the id list is built, so any other element type throws
     * ClassCastException.
     */
    final ArrayList points;

    GpsUploadCallback(ALocationService inService, ArrayList inPoints) {
        this.service = inService;
        this.points = inPoints;
    }

    @Override public void onCode(int code) {
        
    }
    @Override public void onFailure(b error, String msg, int requestCode) {
        
        service.uploadFinished = true;
        Log.i(ALocationService.TAG, "上传gps数据失败" + error + "----"
                + msg);
    }
    @Override public void onSuccess(ResponseData response, int requestCode) {
    
    }
    @Override
    public void onResult(ResponseData response, int flag) {
        if (response.isSuccess()) {
            // Builds a bracketed, comma-separated list from each point's getId in list
            // order, so ids 3, 5 and 7 give "(3,5,7)". An empty list leaves only "(".
            StringBuffer idBuffer = new StringBuffer();
            idBuffer.append("(");
            for (int i = 0; i < points.size(); i++) {
                if (i != points.size() - 1) {
                    idBuffer.append(((GpsInfo) points.get(i)).getId() + ",");
                } else {
                    idBuffer.append(((GpsInfo) points.get(i)).getId() + ")");
                }
            }
            Logger.logInfo("gps",idBuffer.toString());
            
            // On success this branch does not set uploadFinished; GpsDeleteTask sets it, so the
            // upload stays open until that task runs.
            ThreadPoolRunner.execute(new GpsDeleteTask(this, idBuffer));
            Logger.logInfo(ALocationService.TAG, "gps数据上传成功");
        } else {
            service.uploadFinished = true;
        }
    }
}
