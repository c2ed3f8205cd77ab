/*
 * Closes the CustomerDialog passed in at construction when the view is clicked. A null dialog
 * turns the click into a no-op, and the activity's state is not changed.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

class DismissDeviceDialogListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    final CustomerDialog dialog;

    DismissDeviceDialogListener(DeviceSettingActivity deviceSettingActivity, CustomerDialog customerDialog) {
        this.activity = deviceSettingActivity;
        this.dialog = customerDialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
