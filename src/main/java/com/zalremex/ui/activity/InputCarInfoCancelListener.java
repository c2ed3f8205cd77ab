/*
 * Closes the car-info input screen without setting a result.
 */
package com.zalremex.ui.activity;

import android.view.View;

class InputCarInfoCancelListener implements View.OnClickListener
{

	final InputCarInfoActivity	activity;

	InputCarInfoCancelListener(InputCarInfoActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}

}
