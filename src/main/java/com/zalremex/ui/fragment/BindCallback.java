/*
 * Receives the bind reply for an AuthorizeTask and moves UI work onto the fragment's uiHandler. On
 * a successful result with a current user, it stores the password as the user's MAC cipher, marks
 * the user bound and posts BindSuccessTask. An unsuccessful result posts BindFailureTask with the
 * response. Transport failures show a default toast and dismiss bindingDialog directly.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindCallback implements ResultListener {
    final AuthorizeTask task;

    BindCallback(AuthorizeTask task) {
        this.task = task;
    }

    @Override
    public void onResult(ResponseData result, int requestCode) {
        Logger.logInfo(CarBodyguardFragment.logTag, "bind  result" + result.isSuccess() + "==DataStr==" + result.getBody() + "==" + result.getMessage());
        if (result.isSuccess()) {
            // A successful result with no current user ends here with nothing posted, so
            // bindingDialog is left as it is.
            if (TApplication.getCurrentUser() != null) {
                Logger.logWithLevel(CarBodyguardFragment.logTag, "bind onsuccess", 113);
                TApplication.getCurrentUser().setMacCipher(this.task.password);
                TApplication.getCurrentUser().setBound(true);
                this.task.fragment.uiHandler.postDelayed(new BindSuccessTask(this), 0);
                return;
            }
            return;
        }
        this.task.fragment.uiHandler.postDelayed(new BindFailureTask(this, result), 0);
    }

    @Override
    public void onSuccess(ResponseData result, int requestCode) {
    }

    @Override
    public void onFailure(com.a.a.c.b error, String message, int requestCode) {
        ToastUtils.showDefaultToast();
        Logger.logInfo(CarBodyguardFragment.logTag, "bind failure" + error + "====" + message);
        this.task.fragment.bindingDialog.BindingDismiss();
    }

    @Override
    public void onCode(int requestCode) {
    }
}
