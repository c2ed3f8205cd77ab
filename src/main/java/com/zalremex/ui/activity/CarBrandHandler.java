/*
 * Handler that refreshes one of the brand screen's two lists when a background load posts a
 * message, then closes the loading dialog.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalremex.util.CommonUtil;

class CarBrandHandler extends Handler
{
	
	final SelectCarBrandActivity activity;
	
	CarBrandHandler(SelectCarBrandActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 100:
			activity.brandAdapter.notifyDataSetChanged();

			break;
		case 200:
			activity.modelAdapter.notifyDataSetChanged();

			break;
		}
		// Runs for every message, including codes other than 100 and 200, so any posted message
		// ends the loading dialog.
		CommonUtil.dismissProgressDialog();
	}

}
