/*
 * Dismisses the customer dialog it was built with, then hands the install activity to
 * IntentUtil.finishActivity.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.util.IntentUtil;

/**
 * Closes the customer dialog, then calls IntentUtil.finishActivity.
 */
class CustomerDialogClickListener implements View.OnClickListener
{

	final InstallActivity	activity;
	final CustomerDialog	dialog;

	CustomerDialogClickListener(InstallActivity installActivity, CustomerDialog dialog)
	{
		activity = installActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Dismissing comes first, so the dialog is closed whatever IntentUtil.finishActivity then
		// does with the activity.
		dialog.dismiss();
		IntentUtil.finishActivity(activity);
	}

}
