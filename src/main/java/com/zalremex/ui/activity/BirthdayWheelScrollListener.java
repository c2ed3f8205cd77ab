/*
 * Rebuilds the day wheel of the birthday picker each time a scroll stops, so the number of days
 * matches the chosen year and month.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.wheelview.OnWheelScrollListener;
import com.zalremex.ui.view.wheelview.WheelView;
import com.zalremex.ui.view.wheelview.adapter.NumericWheelAdapter;
import com.zalremex.util.DateUtil;

class BirthdayWheelScrollListener implements OnWheelScrollListener
{
	final UserInfoActivity	activity;

	BirthdayWheelScrollListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel)
	{

	}

	@Override
	public void onScrollingFinished(WheelView wheel)
	{
		// Year index 0 stands for 1950 and month index 0 for January; for example, indexes 50 and
		// 1 give daysInMonth(2000, 2), and the wheel lists 1 up to that count as two-digit
		// numbers.
		activity.dayAdapter = new NumericWheelAdapter(activity, 1, DateUtil.daysInMonth(activity.wheelYear.getCurrentItem() + 1950, activity.wheelMonth.getCurrentItem() + 1), "%02d");
		activity.dayAdapter.setLabel("");
		activity.wheelDay.setViewAdapter(activity.dayAdapter);
		activity.wheelDay.setCyclic(true);
	}
}
