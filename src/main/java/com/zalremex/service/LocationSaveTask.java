/*
 * Hands one location to the service off the calling thread. doInBackground only returns the
 * location. onPostExecute starts a new thread running LocationSaveRunnable, which calls
 * service.handleLocation with that location.
 */
package com.zalremex.service;

import com.amap.api.location.AMapLocation;
import com.zalremex.async.BackgroundTask;

/**
 * 在新线程中处理定位
 */
class LocationSaveTask extends BackgroundTask {
    final ALocationService service;
    final AMapLocation localAMapLocation;

    LocationSaveTask(ALocationService inService, AMapLocation location) {
        super();
        this.service = inService;
        this.localAMapLocation = location;
    }
    
    @Override 
    public Object doInBackground() { 
        return   localAMapLocation;
    }
    
    @Override 
    public void onPostExecute(Object result) { 
        new Thread(new LocationSaveRunnable(this)).start();
    }
}
