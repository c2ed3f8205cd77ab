/*
 * Delayed task that closes the dialog and then opens the device order list from the dialog's
 * activity.
 */
package com.zalremex.ui.dialog;

import android.content.Intent;

import com.zalremex.ui.activity.DeviceOrderListActivity;

class OrderListJumpTask implements Runnable{
    final AutoDismissDialogFragment dialog;
    OrderListJumpTask(final AutoDismissDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void run() {
        dialog.getDialog().dismiss();
        Intent toResultList = new Intent();
        toResultList.setClass(dialog.getActivity(), DeviceOrderListActivity.class);
        toResultList.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // CLEAR_TOP together with SINGLE_TOP returns to an order list already on the back stack
        // and removes the screens above it, instead of stacking a new copy.
        toResultList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dialog.getActivity().startActivity(toResultList);
    }
}
