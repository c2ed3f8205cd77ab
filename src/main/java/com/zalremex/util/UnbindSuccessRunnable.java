/*
 * Runs on the handler after a successful unbind: it closes the dialog, sets the user's device code
 * to empty and marks the user unbound.
 */
package com.zalremex.util;

import com.zalremex.TApplication;

class UnbindSuccessRunnable implements Runnable {
    final UnbindCallback callback;

    UnbindSuccessRunnable(UnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.BindingDismiss();
        TApplication.getCurrentUser().setMacCipher("");
        TApplication.getCurrentUser().setBound(false);
    }
}
