/*
 * Same steps as DismissEquipmentDialogClickListener: dismisses contentDialog and resets
 * dialogShowing and isBusy. Both flags stay untouched when no dialog exists.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DismissEquipmentPopupClickListener implements View.OnClickListener {

    final ShowYsyEquipmentActivity activity;

    DismissEquipmentPopupClickListener(ShowYsyEquipmentActivity activity) {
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
