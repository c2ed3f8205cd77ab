/*
 * Runnable that passes the stored city entry's file URL to the activity's updateCityFile, then
 * logs that URL.
 */
package com.zalremex.ui.activity;

import com.zalremex.model.CityInfo;
import com.zalremex.util.Logger;

class CityFileUrlTask implements Runnable {

    final CityInfo fileItem;
    final SelectCityActivity activity;

    CityFileUrlTask(SelectCityActivity activity, CityInfo fileItem) {
        this.activity = activity;
        this.fileItem = fileItem;
    }

    @Override
    public void run() {
        // This runs on whichever thread executes the task, and the log line comes only after
        // updateCityFile returns.
        activity.updateCityFile(fileItem.getCityUrl());
        Logger.logDefault("file url = " + fileItem.getCityUrl());
    }
}
