/*
 * Background task built with a StartActivity that persists TApplication's current user through
 * userService; its result is always null.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class LoginSuccessTask extends BackgroundTask {

    final StartActivity activity;

    LoginSuccessTask(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the current user off the main thread. Nothing happens on completion.
     */
    @Override
    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }

    @Override
    public void onPostExecute(Object result) {

    }
}
