/*
 * Mirrors RegisterDataExitClickListener step for step, bound to RegisterActivity instead, so a
 * change to one exit path belongs in the other too. The broadcast action string and the "exit" key
 * set to true are what the receivers and StartActivity get, and the listener does not finish the
 * activity itself.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

/**
 * Token expired on the register screen: closes the dialog, stops location tracking, broadcasts the
 * exit action and opens StartActivity with exit=true.
 */
class RegisterExitClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final TokenDialog dialog;

    RegisterExitClickListener(RegisterActivity activity, TokenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        activity.stopService(new Intent().setClass(activity, LocationService.class));
        activity.sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("exit", true);
        IntentUtil.startActivity(activity, StartActivity.class, bundle);
    }
}
