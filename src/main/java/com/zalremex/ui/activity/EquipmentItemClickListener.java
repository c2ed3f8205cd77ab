/*
 * Handles taps on equipment rows, and only row 0 reacts. With no MAC stored on the current user it
 * starts a device scan; otherwise it shows the binding dialog and switches it to the unbind view.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.TApplication;
import com.zalremex.util.StringUtils;

class EquipmentItemClickListener implements View.OnClickListener {
    final int position;
    final EquipmentAdapter adapter;

    EquipmentItemClickListener(EquipmentAdapter equipmentAdapter, int i) {
        this.adapter = equipmentAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        if (this.position == 0) {
            if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
                this.adapter.activity.startDeviceScan(this.adapter.activity);
            } else {
                MyEquipmentActivity.showBindingDialogFor(this.adapter.activity, this.adapter.activity);
                this.adapter.activity.bindingDialog.unbind_view();
            }
        }
    }
}
