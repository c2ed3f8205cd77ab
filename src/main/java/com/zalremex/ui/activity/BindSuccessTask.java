/*
 * Saves the current user, now holding its new MAC address, through userService off the main
 * thread. It returns null and does nothing on completion.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class BindSuccessTask extends BackgroundTask {
    final BindSuccessRunnable runnable;

    BindSuccessTask(BindSuccessRunnable bindSuccessRunnable) {
        this.runnable = bindSuccessRunnable;
    }

    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }

    public void onPostExecute(Object o) {
    }
}
