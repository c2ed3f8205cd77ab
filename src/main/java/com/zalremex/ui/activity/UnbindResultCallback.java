/*
 * Receives the outcome of the unbind request and posts the matching UI step to the activity
 * handler. It posts UnbindSuccessRunnable on success, UnbindFailRunnable on a failed response and
 * BindFailureRunnable on a transport failure.
 */
package com.zalremex.ui.activity;

import android.os.Looper;

import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class UnbindResultCallback implements ResultListener {
    final MyEquipmentActivity activity;

    UnbindResultCallback(MyEquipmentActivity myEquipmentActivity) {
        this.activity = myEquipmentActivity;
    }

    public void onCode(int code) {
    }

    public void onFailure(com.a.a.c.b error, String msg, int statusCode) {
        this.activity.handler.postDelayed(new BindFailureRunnable(this, error, msg), 0);
    }

    public void onSuccess(ResponseData response, int statusCode) {
    }

    public void onResult(ResponseData result, int statusCode) {
        // The progress dialog opened for the unbind closes first for any response.
        CommonUtil.dismissProgressDialog();
        // Logs 主线程 (main thread) only when this callback runs on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.logInfo(MyEquipmentActivity.TAG, "主线程");
        }
        if (result.isSuccess()) {
            // The success toast is shown here, before the posted runnable clears the stored
            // device.
            ToastUtils.showShortToast("解除绑定成功");
            this.activity.handler.postDelayed(new UnbindSuccessRunnable(this), 0);
            return;
        }
        this.activity.handler.postDelayed(new UnbindFailRunnable(this, result), 0);
    }
}
