/*
 * Logs the user out when the dialog's confirm button is tapped. It clears the stored user id,
 * phone number, password and token preferences and drops the in-memory current user. Then it
 * broadcasts the exit action, records an exit flag, closes the dialog and opens LoginActivity.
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

class LogoutConfirmListener implements View.OnClickListener {
    final MySettingActivity activity;
    final LogoutDialog dialog;

    LogoutConfirmListener(MySettingActivity mySettingActivity, LogoutDialog logoutDialog) {
        this.activity = mySettingActivity;
        this.dialog = logoutDialog;
    }

    public void onClick(View v) {
        // The preference keys come from string resources, so they line up with any code that
        // writes those entries using the same resources.
        PrefsUtil.remove(this.activity.getString(R.string.pref_user_userid));
        PrefsUtil.remove(this.activity.getString(R.string.key_phon_number));
        PrefsUtil.remove(this.activity.getString(R.string.key_pwd_number));
        PrefsUtil.remove(this.activity.getString(R.string.user_token));
        TApplication.setCurrentUser(null);
        this.activity.sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
        // The exit flag is written to preferences before the login screen is started.
        PrefsUtil.putBoolean("exit", true);
        this.dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putBoolean("exit", true);
        IntentUtil.startActivity(this.activity, LoginActivity.class);
    }
}
