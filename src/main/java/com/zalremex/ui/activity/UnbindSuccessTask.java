/*
 * Saves the current user, now without a MAC address, through userService on a pool thread. It
 * returns null and does nothing on completion.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class UnbindSuccessTask extends BackgroundTask {
    final UnbindSuccessRunnable runnable;

    UnbindSuccessTask(UnbindSuccessRunnable unbindSuccessRunnable) {
        this.runnable = unbindSuccessRunnable;
    }

    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }

    public void onPostExecute(Object o) {
    }
}
