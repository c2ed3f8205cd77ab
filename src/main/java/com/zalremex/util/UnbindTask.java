/*
 * Saves the current user through the user service on a background thread after an unbind succeeds.
 * It returns no result, and onPostExecute does nothing.
 */
package com.zalremex.util;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class UnbindTask extends BackgroundTask {
    final UnbindCallback callback;

    UnbindTask(UnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object data) {
    }

    @Override
    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }
}
