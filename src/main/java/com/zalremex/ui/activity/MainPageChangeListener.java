/*
 * Reacts to the main screen's indicator callback a(i, j). It picks the title from tabTitles[j],
 * tells configurationHandler whether index 1 is showing, and hides the top title bar at index 0.
 */
package com.zalremex.ui.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.zalremex.util.ConnEquipmentUtil;
import com.viewPagerIndicator.view.indicator.s;

class MainPageChangeListener implements s
{

	final MainActivity	activity;

	MainPageChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(int i, int j)
	{
		// j must be a valid index into tabTitles, or this throws.
		this.activity.titleV_top.setTitle(this.activity.tabTitles[j]);
		if (j == 1)
		{
			if (this.activity.configurationHandler != null)
			{
				this.activity.configurationHandler.onVisibilityChanged(true);
			}
		} else
		{
			// Any index other than 1 clears ConnEquipmentUtil.connected, locks the orientation
			// with SCREEN_ORIENTATION_NOSENSOR and hides the device-info button.
			ConnEquipmentUtil.connected = false;
			this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			if (this.activity.configurationHandler != null)
			{
				this.activity.configurationHandler.onVisibilityChanged(false);
			}
			this.activity.titleV_top.getDeviceInfoButton().setVisibility(View.GONE);
		}
		// At j = 0 the title bar is hidden; at 1, 2 and above it is shown.
		if (j != 0)
		{
			this.activity.titleV_top.setVisibility(View.VISIBLE);
		} else
		{
			this.activity.titleV_top.setVisibility(View.GONE);
		}
	}
}
