/*
 * On click, closes the activity's customerDialog after setting isDialogEnabled to false. When
 * customerDialog is null, neither the flag nor any dialog changes.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceDialogDismissListener implements View.OnClickListener {
    final DeviceSettingActivity activity;

    DeviceDialogDismissListener(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    public void onClick(View v) {
        if (this.activity.customerDialog != null) {
            this.activity.isDialogEnabled = false;
            this.activity.customerDialog.dismiss();
        }
    }
}
