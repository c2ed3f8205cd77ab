/*
 * Runs on the handler when the bind query returns an empty JSON array. It switches the dialog to
 * its failure view and logs the size of the scanned list; a null dialog skips both.
 */
package com.zalremex.util;

import com.zalremex.ui.view.BindingDialog;

class BoundDeviceFailRunnable implements Runnable {
    final DeviceSearchCallback callback;

    BoundDeviceFailRunnable(DeviceSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 查询到设备已经被其他的用户绑定
        BindingDialog dialog = callback.dialog;
        if (dialog != null) {
            dialog.Fail_View();
            Logger.logInfo("ConnEquipmentUtil",
                    "搜索到"
                            + callback.devices.size()
                            + "个设备已经被其他用户绑定");
        }
    }
}
