/*
 * Cancel handler for the logout dialog: it only dismisses the dialog, leaving login data and the
 * current screen as they are.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.LogoutDialog;

class LogoutCancelClickListener implements View.OnClickListener {
	final UserInfoActivity activity;
	final LogoutDialog logoutDialog;

	LogoutCancelClickListener(UserInfoActivity activity, LogoutDialog logoutDialog) {
		this.activity = activity;
		this.logoutDialog = logoutDialog;
	}

	@Override
	public void onClick(View v) {
		logoutDialog.dismiss();
	}
}
