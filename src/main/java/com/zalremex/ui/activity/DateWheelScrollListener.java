/*
 * Keeps the day wheel consistent with the chosen year and month by rebuilding its adapter whenever
 * a wheel it listens to stops scrolling.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.wheelview.OnWheelScrollListener;
import com.zalremex.ui.view.wheelview.WheelView;
import com.zalremex.ui.view.wheelview.adapter.NumericWheelAdapter;
import com.zalremex.util.DateUtil;

class DateWheelScrollListener implements OnWheelScrollListener {

	final MyCarActivity activity;

	DateWheelScrollListener(MyCarActivity act) {
		activity = act;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Uses the same index mapping as the confirm handler (year index + 1950, month index + 1),
		// so the day range runs from 1 to that month's length, shown as two digits.
		activity.dayAdapter = new NumericWheelAdapter(
				activity, 1, DateUtil.daysInMonth(
						activity.yearWheel.getCurrentItem() + 1950, 
						activity.monthWheel.getCurrentItem() + 1),
						"%02d");
		activity.dayAdapter.setLabel("");
		activity.dayWheel.setViewAdapter(activity.dayAdapter);
		activity.dayWheel.setCyclic(true);
	}
}
