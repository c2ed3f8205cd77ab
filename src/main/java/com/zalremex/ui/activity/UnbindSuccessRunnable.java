/*
 * Clears the bound device after a successful unbind. The current user's MAC cipher becomes empty
 * and its logged-in flag false, and the change is saved off the main thread. Then the binding
 * dialog closes and the list refreshes, so row 0 reads unbound.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;

class UnbindSuccessRunnable implements Runnable {
    final UnbindResultCallback callback;

    UnbindSuccessRunnable(UnbindResultCallback unbindResultCallback) {
        this.callback = unbindResultCallback;
    }

    public void run() {
        this.callback.activity.bindingDialog.BindingDismiss();
        TApplication.getCurrentUser().setMacCipher("");
        TApplication.getCurrentUser().setLoggedIn(false);
        ThreadPoolRunner.execute(new UnbindSuccessTask(this));
        this.callback.activity.bindingDialog.dismiss();
        this.callback.activity.adapter.notifyDataSetChanged();
    }
}
