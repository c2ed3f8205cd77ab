/*
 * Dismisses the CustomerDialog supplied to the constructor on each click, skipping the call when
 * that dialog is null. No activity state is read or written.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

class DismissDialogListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    final CustomerDialog dialog;

    DismissDialogListener(DeviceSettingActivity deviceSettingActivity, CustomerDialog customerDialog) {
        this.activity = deviceSettingActivity;
        this.dialog = customerDialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
