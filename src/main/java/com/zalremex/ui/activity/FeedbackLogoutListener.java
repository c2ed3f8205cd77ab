/*
 * Logs the user out from the feedback screen. It closes the token dialog, stops LocationService,
 * broadcasts the login-exit action, and opens StartActivity as a new task with "exit" set to true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class FeedbackLogoutListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final TokenDialog dialog;

    FeedbackLogoutListener(FeedbackActivity feedbackActivity, TokenDialog tokenDialog) {
        this.activity = feedbackActivity;
        this.dialog = tokenDialog;
    }

    public void onClick(View v) {
        // The dialog is not null-checked, so a dialog must be supplied.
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
