/*
 * Click listener that hides the car number screen's province keyboard, but only while it is shown.
 */
package com.zalremex.ui.activity;

import android.view.View;

class HideProvinceKeyboardListener implements View.OnClickListener
{
	
	final BindCarNumActivity activity;
	
	HideProvinceKeyboardListener(BindCarNumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.provinceKeyboardView.isShown())
		{
			// GONE rather than INVISIBLE, so the keyboard stops taking layout space.
			activity.provinceKeyboardView.setVisibility(View.GONE);
		}
	}

}
