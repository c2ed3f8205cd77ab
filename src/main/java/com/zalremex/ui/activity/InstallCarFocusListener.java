/*
 * When a car field gains focus, hides the province keyboard if it is showing.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InstallCarFocusListener implements View.OnFocusChangeListener
{
	final InstallActivity	activity;

	InstallCarFocusListener(InstallActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag)
	{
		// Only a focus gain counts, and only while the keyboard is on screen.
		if (flag && this.activity.provinceKeyboardView.isShown())
		{
			this.activity. setProvinceKeyboardVisible(View.GONE);
		}
	}
}
