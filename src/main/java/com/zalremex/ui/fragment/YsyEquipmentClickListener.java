/*
 * Button handler that opens ShowYsyEquipmentActivity when a device is connected, and otherwise
 * starts device binding on the fragment instead.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.ui.activity.ShowYsyEquipmentActivity;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.IntentUtil;

class YsyEquipmentClickListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    YsyEquipmentClickListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // connected is a static flag on ConnEquipmentUtil, read at click time.
        if (!ConnEquipmentUtil.connected) {
            fragment.startBinding();
        } else {
            IntentUtil.startActivity(fragment.getActivity(), ShowYsyEquipmentActivity.class);
        }
    }
}
