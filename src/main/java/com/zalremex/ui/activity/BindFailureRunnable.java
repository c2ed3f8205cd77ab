/*
 * Posted by UnbindResultCallback when the unbind request fails at transport level. It shows the
 * default toast, logs the error with its message, and closes the progress dialog that was opened
 * when the unbind started.
 */
package com.zalremex.ui.activity;

import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindFailureRunnable implements Runnable {
    final UnbindResultCallback callback;
    final com.a.a.c.b error;
    final String message;

    BindFailureRunnable(UnbindResultCallback unbindResultCallback, com.a.a.c.b requestError, String str) {
        this.callback = unbindResultCallback;
        this.error = requestError;
        this.message = str;
    }

    public void run() {
        ToastUtils.showDefaultToast();
        Logger.logInfo(MyEquipmentActivity.TAG, "onfailure" + this.error + "==" + this.message);
        CommonUtil.dismissProgressDialog();
    }
}
