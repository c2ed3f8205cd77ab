/*
 * Closes the birthday dialog without saving anything, and does nothing if the dialog was never
 * created.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
	final UserInfoActivity	activity;

	DialogDismissClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.birthdayDialog != null)
		{
			activity.birthdayDialog.dismiss();
		}
	}
}
