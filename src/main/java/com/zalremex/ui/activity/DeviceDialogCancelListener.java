/*
 * On click, clears isDialogEnabled and then closes the activity's customerDialog. If no dialog
 * exists, the flag is left unchanged as well.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceDialogCancelListener implements View.OnClickListener {
    final DeviceSettingActivity activity;

    DeviceDialogCancelListener(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    public void onClick(View v) {
        if (this.activity.customerDialog != null) {
            this.activity.isDialogEnabled = false;
            this.activity.customerDialog.dismiss();
        }
    }
}
