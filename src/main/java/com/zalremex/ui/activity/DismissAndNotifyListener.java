/*
 * Closes the given dialog, if there is one, and then shows a submitting progress dialog over the
 * device settings screen.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.util.CommonUtil;

class DismissAndNotifyListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    final CustomerDialog dialog;

    DismissAndNotifyListener(DeviceSettingActivity deviceSettingActivity, CustomerDialog customerDialog) {
        this.activity = deviceSettingActivity;
        this.dialog = customerDialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Nothing is sent from here, and the progress dialog stays open because this listener
        // never closes it.
        CommonUtil.showProgressDialog(this.activity, this.activity.getString(R.string.str_common_submiting));
    }
}
