/*
 * Click handler that turns the three date wheels into "yyyy-MM-dd" text, stores it in the car info
 * under the target attribute, closes the date dialog if one is open and refreshes the list.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DateConfirmListener implements View.OnClickListener {

	final MyCarActivity activity;
	String target = "";

	public DateConfirmListener(MyCarActivity MyCarActivity, String target) {
		activity = MyCarActivity;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		String str = "";

		// Wheel indices are zero-based: year index 10 gives 1960, month index 2 gives "03", and
		// month index 11 gives "12" with no padding needed.
		str = (activity.yearWheel.getCurrentItem() + 1950) + "-"
				+ (activity.monthWheel.getCurrentItem() + 1 < 10 ? "0"
						+ (activity.monthWheel.getCurrentItem() + 1)
						: (activity.monthWheel.getCurrentItem() + 1))
				+ "-"
				+ (activity.dayWheel.getCurrentItem() + 1 < 10 ? "0"
						+ (activity.dayWheel.getCurrentItem() + 1)
						: (activity.dayWheel.getCurrentItem() + 1));

		if (activity.carInfo != null) {
			activity.carInfo.setAttribute(target, "" + str);
		}
		if (activity.dateDialog != null)
			activity.dateDialog.dismiss();
		activity.adapter.notifyDataSetChanged();
	}
}
