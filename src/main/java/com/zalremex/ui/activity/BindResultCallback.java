/*
 * Receives the outcome of a bind request for one MAC address and hands the UI work to the activity
 * handler. On success it stores the address on the current user, marks the user logged in and
 * posts BindSuccessRunnable. On a failed response it posts BindFailRunnable with that response.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindResultCallback implements ResultListener {
    final MyEquipmentActivity activity;
    /**
     * Address being bound, written to the current user only when the bind succeeds.
     */
    final String macAddress;

    BindResultCallback(MyEquipmentActivity myEquipmentActivity, String str) {
        this.activity = myEquipmentActivity;
        this.macAddress = str;
    }

    public void onCode(int code) {
    }

    /**
     * Transport failures only show the default toast and log the error with its message.
     */
    public void onFailure(com.a.a.c.b error, String msg, int statusCode) {
        ToastUtils.showDefaultToast();
        Logger.logInfo(MyEquipmentActivity.TAG, "bind failure" + error + "====" + msg);
    }

    public void onSuccess(ResponseData response, int statusCode) {
    }

    public void onResult(ResponseData result, int statusCode) {
        // The progress dialog closes first, whatever the result.
        CommonUtil.dismissProgressDialog();
        Logger.logInfo(MyEquipmentActivity.TAG, "bind  result" + result.isSuccess() + "==DataStr==" + result.getBody() + "==" + result.getMessage());
        if (result.isSuccess()) {
            // With no current user, a successful bind does nothing more: no address is stored and
            // no runnable is posted.
            if (TApplication.getCurrentUser() != null) {
                Logger.logWithLevel(MyEquipmentActivity.TAG, "bind onsuccess", 113);
                TApplication.getCurrentUser().setMacCipher(this.macAddress);
                TApplication.getCurrentUser().setLoggedIn(true);
                this.activity.handler.postDelayed(new BindSuccessRunnable(this), 0);
                return;
            }
            return;
        }
        this.activity.handler.postDelayed(new BindFailRunnable(this, result), 0);
    }
}
