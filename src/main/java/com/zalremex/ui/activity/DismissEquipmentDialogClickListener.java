/*
 * Dismisses the activity's content dialog and clears dialogShowing and isBusy, so
 * ConnectClickListener's busy check passes again. When contentDialog is null, neither flag
 * changes.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DismissEquipmentDialogClickListener implements View.OnClickListener {

    final ShowYsyEquipmentActivity activity;

    DismissEquipmentDialogClickListener(ShowYsyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.contentDialog != null) {
            activity.contentDialog.dismiss();
            activity.dialogShowing = false;
            activity.isBusy = false;
        }
    }
}
