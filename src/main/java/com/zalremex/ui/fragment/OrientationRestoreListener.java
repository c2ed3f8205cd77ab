package com.zalremex.ui.fragment;

import android.content.DialogInterface;

import com.zalremex.util.ConnEquipmentUtil;

class OrientationRestoreListener implements DialogInterface.OnDismissListener {
    final CarBodyguardFragment fragment;

    OrientationRestoreListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sensor rotation comes back only while a device is connected and the binding dialog is
        // not still open.
        if (ConnEquipmentUtil.connected && !this.fragment.bindingDialog.isShowing()) {
            // 4 = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            this.fragment.getActivity().setRequestedOrientation(4);
        }
    }
}
