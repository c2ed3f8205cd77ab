/*
 * Click handler that closes the model popup held by the series activity, and skips the call while
 * the popup field is null.
 */
package com.zalremex.ui.activity;

import android.view.View;

class CarSeriesDialogDismissListener implements View.OnClickListener {

    final SelectCarBrandActivity2 activity;

    CarSeriesDialogDismissListener(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.modelPopup != null) {
            activity.modelPopup.dismiss();
        }
    }
}
