/*
 * Confirms the exit dialog: it closes the dialog, stops the location service, broadcasts the exit
 * action aimed at the login screen, then opens the start screen with an exit flag set to true in
 * its extras.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.IntentUtil;

class ExitConfirmClickListener implements View.OnClickListener{
	final TokenDialog	dialog;
	final UserInfoActivity activity;
	
	ExitConfirmClickListener(UserInfoActivity activity,TokenDialog dialog){
		this.dialog=dialog;
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.stopService(new Intent().setClass(activity, LocationService.class));
		activity.sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
		Bundle bundle = new Bundle();
		bundle.putBoolean("exit", true);
		IntentUtil.startActivity(activity, StartActivity.class, bundle);
	}
}
