/*
 * Saves the current user through the user service as a background task. The post-execute step
 * ignores the null result and does nothing.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class BundleTelBackgroundTask extends BackgroundTask {
	final BundleTelActivity activity;

	BundleTelBackgroundTask(BundleTelActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object doInBackground() {
		// Runs off the UI thread and passes in whatever user is current at the moment the task
		// executes.
		TApplication.userService.saveUser(TApplication.getCurrentUser());
		return null;
	}

	@Override
	public void onPostExecute(Object obj) {
	}
}
