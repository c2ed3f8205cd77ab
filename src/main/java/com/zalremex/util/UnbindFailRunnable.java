/*
 * Posted when the server rejects the unbind; shows the response's message as a short toast and
 * logs the failure, after the callback has already hidden the progress dialog.
 */
package com.zalremex.util;

import com.zalremex.request.ResponseData;

class UnbindFailRunnable implements Runnable {
    final UnbindCallback callback;
    final ResponseData response;

    UnbindFailRunnable(UnbindCallback callback, ResponseData response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(response.message);
        Logger.logInfo("ConnEquipmentUtil", "解除绑定失败");
    }
}
