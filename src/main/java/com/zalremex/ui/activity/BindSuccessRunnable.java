/*
 * Runs on the activity handler after a successful bind. It toasts and logs success, saves the
 * updated user on the thread pool through BindSuccessTask, closes the binding dialog and refreshes
 * the list so row 0 shows its bound state.
 */
package com.zalremex.ui.activity;

import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

class BindSuccessRunnable implements Runnable {
    final BindResultCallback callback;

    BindSuccessRunnable(BindResultCallback bindResultCallback) {
        this.callback = bindResultCallback;
    }

    public void run() {
        ToastUtils.showShortToast("绑定成功");
        Logger.logWithLevel(MyEquipmentActivity.TAG, "绑定成功", 113);
        ThreadPoolRunner.execute(new BindSuccessTask(this));
        this.callback.activity.bindingDialog.BindingDismiss();
        this.callback.activity.adapter.notifyDataSetChanged();
    }
}
