/*
 * Opens OrderPicUploadActivity when the add control is tapped. It builds an explicit intent with
 * the application context and starts it from the activity.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class InstallOrderAddClickListener implements View.OnClickListener {
    final MyInstallOrderListActivity activity;

    InstallOrderAddClickListener(MyInstallOrderListActivity myInstallOrderListActivity) {
        this.activity = myInstallOrderListActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), OrderPicUploadActivity.class);
        this.activity.startActivity(intent);
    }
}
