/*
 * Runs on the activity handler after a failed bind response. It shows the server message as a
 * toast, logs the failure, switches the binding dialog to its fail view with the same message and
 * closes the progress dialog.
 */
package com.zalremex.ui.activity;

import com.zalremex.request.ResponseData;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindFailRunnable implements Runnable {
    final BindResultCallback callback;
    final ResponseData result;

    BindFailRunnable(BindResultCallback bindResultCallback, ResponseData responseData) {
        this.callback = bindResultCallback;
        this.result = responseData;
    }

    public void run() {
        ToastUtils.showShortToast(this.result.getMessage());
        Logger.logWithLevel(MyEquipmentActivity.TAG, "绑定失败", 113);
        this.callback.activity.bindingDialog.Select_Fail_View(this.result.message);
        CommonUtil.dismissProgressDialog();
    }
}
