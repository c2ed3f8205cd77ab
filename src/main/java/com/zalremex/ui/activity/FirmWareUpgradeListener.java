/*
 * Opens FirmWareUpdateActivity from the upgrade screen and then finishes the upgrade screen, so
 * Back does not return to it.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class FirmWareUpgradeListener implements View.OnClickListener {
    final FirmWareUpgradeActivity activity;

    FirmWareUpgradeListener(FirmWareUpgradeActivity firmWareUpgradeActivity) {
        this.activity = firmWareUpgradeActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), FirmWareUpdateActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
