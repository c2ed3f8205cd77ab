/*
 * Handles the confirm click on the token dialog. It dismisses the dialog, stops the location
 * service, broadcasts the exit action, and opens StartActivity with the "exit" flag set to true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

//重新登录监听
class LogoutConfirmClickListener2 implements View.OnClickListener {
	final BundleTelActivity activity;
	final TokenDialog dialog;

	LogoutConfirmClickListener2(BundleTelActivity activity,
			TokenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.stopService((new Intent()).setClass(activity,
				LocationService.class));
		// Sent after the service stop and before StartActivity launches, so the broadcast goes out
		// first.
		activity.sendBroadcast((new Intent()).setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
		Bundle bundle = new Bundle();
		bundle.putBoolean("exit", true);
		IntentUtil.startActivity(activity, StartActivity.class, bundle);
	}
}
