/*
 * Click listener with an empty onClick, so clicking the view it is attached to has no effect.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceResourceFirstEmptyClickListener implements View.OnClickListener {
    final DeviceResourceListActivity activity;

    DeviceResourceFirstEmptyClickListener(DeviceResourceListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
