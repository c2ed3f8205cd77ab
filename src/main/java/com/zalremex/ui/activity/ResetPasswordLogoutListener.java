/*
 * Logs out from the new-password screen. It closes the token dialog, stops LocationService,
 * broadcasts the login-exit action, and starts StartActivity in a new task with "exit" set to
 * true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class ResetPasswordLogoutListener implements View.OnClickListener {
    final FindPasswordNewActivity activity;
    final TokenDialog dialog;

    ResetPasswordLogoutListener(FindPasswordNewActivity findPasswordNewActivity, TokenDialog tokenDialog) {
        this.activity = findPasswordNewActivity;
        this.dialog = tokenDialog;
    }

    public void onClick(View v) {
        // The dialog is dismissed without a null check, so one must be passed in.
        this.dialog.dismiss();
        Intent locationService = new Intent().setClass(this.activity, LocationService.class);
        this.activity.stopService(locationService);
        Intent loginIntent = new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity");
        this.activity.sendBroadcast(loginIntent);
        Bundle bundle = new Bundle();
        bundle.putBoolean("exit", true);
        IntentUtil.startActivityNewTask(this.activity, StartActivity.class, bundle);
    }
}
