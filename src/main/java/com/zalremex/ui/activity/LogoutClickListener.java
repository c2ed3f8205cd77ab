/*
 * Dialog button handler that closes the dialog, stops the location service, broadcasts an exit
 * action and opens StartActivity with an exit flag.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class LogoutClickListener implements View.OnClickListener {

    final SelectCityActivity activity;
    final TokenDialog dialog;

    LogoutClickListener(SelectCityActivity activity, TokenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.stopService(new Intent().setClass(activity, LocationService.class));
        // Only receivers registered for exactly this action string get the broadcast.
        activity.sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
        Bundle bundle = new Bundle();
        // StartActivity receives "exit" set to true in its extras.
        bundle.putBoolean("exit", true);
        IntentUtil.startActivity(activity, StartActivity.class, bundle);
    }
}
