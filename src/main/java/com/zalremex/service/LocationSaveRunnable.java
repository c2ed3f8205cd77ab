/*
 * When run, passes the location held by its LocationSaveTask to the service's handleLocation.
 */
package com.zalremex.service;

/**
 * 处理定位信息
 */
class LocationSaveRunnable implements Runnable {
    final LocationSaveTask task;

    LocationSaveRunnable(LocationSaveTask inTask) {
        this.task = inTask;
    }

    @Override
    public void run() {
        task.service.handleLocation(task.localAMapLocation);
    }
}
