/*
 * BackgroundTask held by StartActivity that writes TApplication's current user through userService
 * and does nothing on completion.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class ThirdLoginSuccessTask extends BackgroundTask {

    final StartActivity activity;

    ThirdLoginSuccessTask(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Same work as InitAppTask: saves the current user in the background and ignores the result.
     */
    @Override
    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }

    /**
     * Left empty, so the activity gets no signal when the save ends.
     */
    @Override
    public void onPostExecute(Object result) {

    }
}
