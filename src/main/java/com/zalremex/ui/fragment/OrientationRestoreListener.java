/*
 * Dialog dismiss listener that hands screen orientation back to the sensor on the fragment's
 * activity.
 */
package com.zalremex.ui.fragment;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.zalremex.util.ConnEquipmentUtil;

class OrientationRestoreListener implements DialogInterface.OnDismissListener {
    final CarBodyguardFragment fragment;

    OrientationRestoreListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both checks must pass: a connection must be reported and the binding dialog must be
        // closed, otherwise orientation is left as it is.
        if (ConnEquipmentUtil.connected && !this.fragment.bindingDialog.isShowing()) {
            this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
