/*
 * Posted when the scan found nothing. Unless deviceFound has been set, a non-null dialog switches
 * to its failure view and the event is logged.
 */
package com.zalremex.util;

import com.zalremex.ui.view.BindingDialog;

final class NoDeviceRunnable implements Runnable {
    final BindingDialog dialog;

    NoDeviceRunnable(BindingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // 没有搜索到绑定设备 提示“连接失败”
        if (ConnEquipmentUtil.deviceFound == false) {
            if (dialog != null) {
                Logger.logInfo("ConnEquipmentUtil", "没有搜索到设备");
                dialog.Fail_View();
            }
        }
    }
}
