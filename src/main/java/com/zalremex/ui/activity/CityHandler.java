/*
 * Main-thread handler that refills the city list on any message, whatever its code.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

class CityHandler extends Handler {

    final SelectCityActivity activity;

    CityHandler(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.fillCityList();
    }
}
