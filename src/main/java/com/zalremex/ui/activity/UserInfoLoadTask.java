/*
 * Task whose background step saves the application's current user through the user service; that
 * step returns null and the post-execute step is empty.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;

class UserInfoLoadTask extends BackgroundTask{
	final UserInfoActivity	activity;
	
	UserInfoLoadTask(UserInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public Object doInBackground() {
		TApplication.userService.saveUser(TApplication.getCurrentUser());
		return null;
	}
	
	@Override
	public void onPostExecute(Object result) {}
}
