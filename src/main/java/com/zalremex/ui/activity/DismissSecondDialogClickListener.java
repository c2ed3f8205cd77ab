/*
 * Dismisses the activity's format dialog when there is one. Unlike the content-dialog listeners,
 * it leaves isBusy and dialogShowing unchanged.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DismissSecondDialogClickListener implements View.OnClickListener {

    final ShowYsyEquipmentActivity activity;

    DismissSecondDialogClickListener(ShowYsyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.formatDialog != null) {
            activity.formatDialog.dismiss();
        }
    }
}
