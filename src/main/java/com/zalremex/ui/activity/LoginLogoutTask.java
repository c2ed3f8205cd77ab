/*
 * Background task that saves the current user through TApplication.userService.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class LoginLogoutTask extends BackgroundTask
{
	final LoginActivity	activity;

	LoginLogoutTask(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public Object doInBackground()
	{
		// The save runs in doInBackground, off the UI path; whatever getCurrentUser returns, null
		// included, is passed to saveUser.
		TApplication.userService.saveUser(TApplication.getCurrentUser());
		return null;
	}

	/**
	 * Nothing follows the save.
	 */
	@Override
	public void onPostExecute(Object obj)
	{
	}
}
