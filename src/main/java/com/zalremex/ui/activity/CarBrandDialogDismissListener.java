/*
 * Click handler that closes the brand activity's model popup, and does nothing while that field is
 * null.
 */
package com.zalremex.ui.activity;

import android.view.View;

class CarBrandDialogDismissListener implements View.OnClickListener {

    final SelectCarBrandActivity activity;

    CarBrandDialogDismissListener(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.modelPopup != null) {
            activity.modelPopup.dismiss();
        }
    }
}
