/*
 * When the name field gains focus, hides the province keyboard if it is visible.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InstallNameFocusListener implements View.OnFocusChangeListener
{
	final InstallActivity	activity;

	InstallNameFocusListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag)
	{
		// Both conditions must hold, so a focus loss never touches the keyboard.
		if (flag && this.activity.provinceKeyboardView.isShown())
		{
			this.activity.setProvinceKeyboardVisible(View.GONE);
		}
	}
}
