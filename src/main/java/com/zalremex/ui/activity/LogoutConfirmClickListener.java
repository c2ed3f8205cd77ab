/*
 * Logs the user out: it clears the stored user name, password, last id and qq entries, drops the
 * in-memory current user, broadcasts the exit action, records an exit flag in preferences, closes
 * the dialog and opens the login screen.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.PrefsUtil;

class LogoutConfirmClickListener implements View.OnClickListener {
	final UserInfoActivity activity;
	final LogoutDialog logoutDialog;

	LogoutConfirmClickListener(UserInfoActivity activity, LogoutDialog logoutDialog) {
		this.activity = activity;
		this.logoutDialog = logoutDialog;
	}

	@Override
	public void onClick(View v) {
		// Each preference key comes from a string resource, so the entries removed here follow
		// those resource values.
		PrefsUtil.remove(activity.getString(R.string.preferences_userName));
		PrefsUtil.remove(activity.getString(R.string.preferences_password));
		PrefsUtil.remove(activity.getString(R.string.preferences_lastId));
		PrefsUtil.remove(activity.getString(R.string.preferences_qq));
		TApplication.setCurrentUser(null);
		activity.sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
		PrefsUtil.putBoolean("exit", true);
		logoutDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putBoolean("exit", true);
		IntentUtil.startActivity(activity, LoginActivity.class);
	}

}
