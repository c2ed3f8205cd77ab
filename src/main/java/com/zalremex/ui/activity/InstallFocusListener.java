/*
 * When its field gains focus, hides the province keyboard if that keyboard is showing.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InstallFocusListener implements View.OnFocusChangeListener
{
	final InstallActivity	activity;

	InstallFocusListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag)
	{
		// Losing focus, or gaining it while the keyboard is hidden, changes nothing.
		if (flag && this.activity.provinceKeyboardView.isShown())
		{
			this.activity.setProvinceKeyboardVisible(View.GONE);
		}
	}
}
