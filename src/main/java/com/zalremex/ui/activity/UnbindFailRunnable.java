/*
 * Runs on the activity handler when the unbind response reports failure. It shows the server
 * message as a short toast and logs the failure, and it changes neither the binding dialog nor the
 * stored MAC.
 */
package com.zalremex.ui.activity;

import com.zalremex.request.ResponseData;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class UnbindFailRunnable implements Runnable {
    final UnbindResultCallback callback;
    final ResponseData result;

    UnbindFailRunnable(UnbindResultCallback unbindResultCallback, ResponseData responseData) {
        this.callback = unbindResultCallback;
        this.result = responseData;
    }

    public void run() {
        ToastUtils.showShortToast(this.result.message);
        Logger.logInfo(MyEquipmentActivity.TAG, "解除绑定失败");
    }
}
