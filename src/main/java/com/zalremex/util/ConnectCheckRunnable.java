/*
 * Judges a connection attempt after its delay, using the static state in ConnEquipmentUtil. A
 * found device or a made connection resets the retry count and stops the checks. A first failure
 * retries the connect, which reposts this same runnable, and a second failure shows a toast and
 * dismisses the dialog. Trace: the first check fails, count becomes 1 and it retries; the retry
 * fails, count becomes 2, the dialog closes and count returns to 0.
 */
package com.zalremex.util;

import android.os.Handler;
import android.widget.Toast;

import com.zalremex.ui.view.BindingDialog;

class ConnectCheckRunnable implements Runnable {
    BindingDialog dialog;
    Handler handler;

    public ConnectCheckRunnable(BindingDialog dial, Handler han) {
        this.dialog = dial;
        this.handler = han;
    }

    @Override
    public void run() {
        if (ConnEquipmentUtil.deviceFound == true) {
            ConnEquipmentUtil.retryCount = 0;
        } else if (ConnEquipmentUtil.connected) {
            Logger.logInfo("ConnEquipmentUtil", "已经成功连接");
            ConnEquipmentUtil.retryCount = 0;
        } else {

            ConnEquipmentUtil.retryCount = ConnEquipmentUtil.retryCount + 1;

            if (ConnEquipmentUtil.retryCount == 2) {
                if (!ConnEquipmentUtil.connected) {
                    ToastUtils.showToast("连接失败,请重新连接或稍后再试!", Toast.LENGTH_SHORT);
                }
                dialog.BindingDismiss();
                Logger.logInfo("ConnEquipmentUtil", "dismiss");
                ConnEquipmentUtil.retryCount = 0;
            } else {
                Logger.logInfo("ConnEquipmentUtil", "recount = " + ConnEquipmentUtil.retryCount);
                ConnEquipmentUtil.connectHiddenWifi(ConnEquipmentUtil.targetSsid, handler, 6000);
                Logger.logInfo("ConnEquipmentUtil", "连接成功???????? isconect = " + ConnEquipmentUtil.connected);
            }

        }
    }

}
