/*
 * Posted once the bind results are filtered; shows the scanned list, already filtered in place, in
 * the dialog's list view.
 */
package com.zalremex.util;

import com.zalremex.ui.view.BindingDialog;

class DeviceListRunnable implements Runnable {
    final DeviceSearchCallback callback;

    DeviceListRunnable(DeviceSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BindingDialog dialog = callback.dialog;
        if (dialog != null) {
            dialog.List_View(callback.devices, true);
        }
    }

}
