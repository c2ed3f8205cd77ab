/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package com.zalremex.ui.activity;

import android.view.View;

class FirmWareUpdateNoopListener implements View.OnClickListener {
    final FirmWareUpdateActivity activity;

    FirmWareUpdateNoopListener(FirmWareUpdateActivity firmWareUpdateActivity) {
        this.activity = firmWareUpdateActivity;
    }

    public void onClick(View v) {
    }
}
