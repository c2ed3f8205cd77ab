/*
 * Closes the update dialog without starting a download or changing the saved update flag.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.UpdateDialog;

class MainUpdateCancelListener implements View.OnClickListener
{
	final MainActivity	activity;
	final UpdateDialog	dialog;

	MainUpdateCancelListener(MainActivity activity, UpdateDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
