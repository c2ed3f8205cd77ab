/*
 * Handles the cancel button of the logout dialog. It only dismisses the dialog and leaves the
 * stored credentials and the current user untouched.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.LogoutDialog;

class LogoutCancelListener implements View.OnClickListener {
    final MySettingActivity activity;
    final LogoutDialog dialog;

    LogoutCancelListener(MySettingActivity mySettingActivity, LogoutDialog logoutDialog) {
        this.activity = mySettingActivity;
        this.dialog = logoutDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
