/*
 * Receives the unbind response. On success it hides the progress dialog and shows a toast. It then
 * posts UnbindSuccessRunnable to clear the binding and close the dialog, and saves the user in the
 * background through UnbindTask. A rejected response posts UnbindFailRunnable, and a request
 * failure posts RequestFailRunnable.
 */
package com.zalremex.util;

import android.os.Handler;

import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.BindingDialog;

final class UnbindCallback implements ResultListener {
    final Handler handler;
    final BindingDialog dialog;

    UnbindCallback(Handler handler, BindingDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onCode(int code) {
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int targetCode) {
        handler.postDelayed(new RequestFailRunnable(this, error, msg), 0);
    }

    @Override
    public void onSuccess(ResponseData result, int action) {
    }

    @Override
    public void onResult(ResponseData result, int action) {
        CommonUtil.dismissProgressDialog();
        if (result.isSuccess()) {
            ToastUtils.showShortToast("解除绑定成功");
            handler.postDelayed(new UnbindSuccessRunnable(this), 0);
            // The save runs on a pool thread while the clearing runs on the handler, so which of
            // the two happens first is not fixed.
            ThreadPoolRunner.execute(new UnbindTask(this));
        } else {
            handler.postDelayed(new UnbindFailRunnable(this, result), 0);

        }

    }
}
