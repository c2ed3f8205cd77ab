/*
 * Posted one second after the bind query fails; shows the default toast and closes the binding
 * dialog.
 */
package com.zalremex.util;

class DismissRunnable implements Runnable {
    final DeviceSearchCallback callback;

    DismissRunnable(DeviceSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showDefaultToast();
        callback.dialog.BindingDismiss();
    }
}
