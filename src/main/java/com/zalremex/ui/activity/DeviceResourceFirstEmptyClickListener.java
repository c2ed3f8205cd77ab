package com.zalremex.ui.activity;

import android.view.View;

/**
 * Clicking this view does nothing.
 */
class DeviceResourceFirstEmptyClickListener implements View.OnClickListener {
    final DeviceResourceListActivity activity;

    DeviceResourceFirstEmptyClickListener(DeviceResourceListActivity deviceresourcelistactivity) {
        activity = deviceresourcelistactivity;
    }

    public void onClick(View view) {
    }
}
