/*
 * Exit handler on the order-result screen. It dismisses the dialog, stops LocationService,
 * broadcasts the exit action and opens StartActivity with "exit" true.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class ResultExitClickListener implements View.OnClickListener
{
	final AddOrderResultActivity	activity;
	final TokenDialog				dialog;

	ResultExitClickListener(AddOrderResultActivity activity, TokenDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		// Stopping the location service comes before the exit is announced.
		activity.stopService(new Intent().setClass(activity, LocationService.class));
		Intent intent = new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity");
		// Receivers registered for this action string get it before StartActivity starts.
		activity.sendBroadcast(intent);
		Bundle bundle = new Bundle();
		bundle.putBoolean("exit", true);
		IntentUtil.startActivity(activity, StartActivity.class, bundle);
	}
}
