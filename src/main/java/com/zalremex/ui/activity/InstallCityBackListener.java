/*
 * Back-button click handler that runs the activity's normal back handling, the same as the system
 * back key.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InstallCityBackListener implements View.OnClickListener {

    final SelectInstallCityActivity activity;

    InstallCityBackListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
