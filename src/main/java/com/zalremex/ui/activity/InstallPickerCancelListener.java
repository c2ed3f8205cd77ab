package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

class InstallPickerCancelListener implements View.OnClickListener
{

	final InstallActivity	activity;

	InstallPickerCancelListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The result dialog is dismissed before control passes to IntentUtil.finishActivity.
		this.activity.resultDialog.dismiss();
		IntentUtil.finishActivity(this.activity);
	}
}
