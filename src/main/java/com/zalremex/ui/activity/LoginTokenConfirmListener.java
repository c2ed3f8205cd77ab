/*
 * Confirm handler on the token dialog. It dismisses the dialog, stops LocationService, broadcasts
 * an exit action, then opens StartActivity with "exit" set to true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class LoginTokenConfirmListener implements View.OnClickListener
{
	final LoginActivity	activity;
	final TokenDialog	dialog;

	LoginTokenConfirmListener(LoginActivity activity, TokenDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
		// The location service is stopped before anything else reacts to the exit.
		activity.stopService(new Intent().setClass(activity, LocationService.class));
		Intent intent = new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity");
		// Any receiver registered for this action string hears about the exit before StartActivity
		// is launched.
		activity.sendBroadcast(intent);
		Bundle bundle = new Bundle();
		bundle.putBoolean("exit", true);
		// StartActivity receives a bundle with "exit" set to true.
		IntentUtil.startActivity(activity, StartActivity.class, bundle);
	}
}
