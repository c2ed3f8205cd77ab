/*
 * Confirm handler of the result dialog. It always closes the dialog. When resultCode is 1, it also
 * opens the device order screen and finishes the current activity.
 */
package com.zalremex.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.zalremex.ui.activity.DeviceOrderPreActivity;

class OrderPreClickListener implements View.OnClickListener{
    final ResultDialogFragment dialog;
    OrderPreClickListener(final ResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().dismiss();
        // 如果预约成功，跳转到预约界面
        if(dialog.resultCode == 1){
            Intent intent = new Intent(dialog.getActivity(),DeviceOrderPreActivity.class);
            dialog.getActivity().startActivity(intent);
            // Finishing removes the current screen, so pressing back on the new screen does not
            // return to it.
            dialog.getActivity().finish();
        }
    }
}
