/*
 * Closes the given dialog, shows a submitting progress dialog, and broadcasts
 * MySettingActivity.sendAction with the extra flag set to "tf" for a receiver to act on.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.util.CommonUtil;

class DismissAndBroadcastListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    final CustomerDialog dialog;

    DismissAndBroadcastListener(DeviceSettingActivity deviceSettingActivity, CustomerDialog customerDialog) {
        this.activity = deviceSettingActivity;
        this.dialog = customerDialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // The progress dialog is shown even when the dialog was null, and this listener never
        // closes it.
        CommonUtil.showProgressDialog(this.activity, this.activity.getString(R.string.str_common_submiting));
        Intent it = new Intent(MySettingActivity.sendAction);
        it.putExtra("flag", "tf");
        this.activity.sendBroadcast(it);
    }
}
