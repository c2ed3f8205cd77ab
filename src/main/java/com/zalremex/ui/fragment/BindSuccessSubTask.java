/*
 * Off-thread step of a successful bind that saves the current user through
 * TApplication.userService, after BindCallback has set its cipher and bound flag. Post-execute
 * does nothing.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class BindSuccessSubTask extends BackgroundTask {
    final BindSuccessTask parentTask;

    BindSuccessSubTask(BindSuccessTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public Object doInBackground() {
        TApplication.userService.saveUser(TApplication.getCurrentUser());
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
    }
}
