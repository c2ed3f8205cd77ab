/*
 * Handler for a token dialog button. It closes the dialog, broadcasts the login exit action, and
 * opens StartActivity in a new task with "exit" set to true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class DeviceOrderTokenDialogLogoutListener implements View.OnClickListener {

    final DeviceOrderActivity activity;
    final TokenDialog dialog;

    DeviceOrderTokenDialogLogoutListener(DeviceOrderActivity activity, TokenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // The broadcast goes out before StartActivity is launched.
        // DeviceOrderTokenDialogExitListener runs the same three steps in the same order.
        activity.sendBroadcast((new Intent()).setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("exit", true);
        IntentUtil.startActivityNewTask(activity, StartActivity.class, bundle);
    }
}
