/*
 * Runs after a failed bind and is posted to uiHandler by BindCallback. It toasts the response
 * message, logs the failure and switches bindingDialog to its fail view using the response's
 * message field.
 */
package com.zalremex.ui.fragment;

import com.zalremex.request.ResponseData;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindFailureTask implements Runnable {
    final BindCallback callback;
    final ResponseData result;

    BindFailureTask(BindCallback callback, ResponseData result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(this.result.getMessage());
        Logger.logWithLevel(CarBodyguardFragment.logTag, "绑定失败", 113);
        this.callback.task.fragment.bindingDialog.Select_Fail_View(this.result.message);
    }
}
