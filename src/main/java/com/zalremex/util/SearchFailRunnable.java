/*
 * Posted when the bind query returns an empty body. A non-null dialog switches to its failure
 * view, and the scanned list's size is logged with the same text BoundDeviceFailRunnable uses.
 */
package com.zalremex.util;

import com.zalremex.ui.view.BindingDialog;

class SearchFailRunnable implements Runnable {
    final DeviceSearchCallback callback;

    SearchFailRunnable(DeviceSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 服务器返回空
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
