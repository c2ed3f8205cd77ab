/*
 * Closes the format dialog. Unless the activity is already busy, it then sends message 23 over the
 * socket, schedules ConnectDelayTask for two seconds later and shows a waiting progress dialog.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;

class ConnectClickListener implements View.OnClickListener {

    final ShowYsyEquipmentActivity activity;

    ConnectClickListener(ShowYsyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.formatDialog != null) {
            activity.formatDialog.dismiss();
        }
        // This click does not set isBusy; ConnectDelayTask sets it when the 2000 ms delay ends.
        if(!activity.isBusy) {
            activity.socket.sendMsg(23);
            activity.messageHandler.postDelayed(new ConnectDelayTask(this), 2000);
            CommonUtil.showProgressDialog(activity, activity.getString(R.string.waiting));
        }
    }
}
