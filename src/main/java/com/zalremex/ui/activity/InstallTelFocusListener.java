/*
 * When the phone field gains focus, hides the province keyboard if it is visible.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InstallTelFocusListener implements View.OnFocusChangeListener
{
	final InstallActivity	activity;

	InstallTelFocusListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag)
	{
		// Hiding goes through the activity's setProvinceKeyboardVisible rather than setting the
		// view directly.
		if (flag && this.activity.provinceKeyboardView.isShown())
		{
			this.activity. setProvinceKeyboardVisible(View.GONE);
		}
	}
}
