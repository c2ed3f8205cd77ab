/*
 * Posted when the unbind request fails outright. It shows the default toast, logs the error and
 * message, and hides the progress dialog, which onResult would otherwise have hidden.
 */
package com.zalremex.util;

class RequestFailRunnable implements Runnable {
    final UnbindCallback callback;
    final com.a.a.c.b error;
    final String message;

    RequestFailRunnable(UnbindCallback callback, com.a.a.c.b error, String message) {
        this.callback = callback;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showDefaultToast();
        Logger.logInfo("ConnEquipmentUtil", "onfailure" + error
                + "==" + message);
        CommonUtil.dismissProgressDialog();
    }
}
