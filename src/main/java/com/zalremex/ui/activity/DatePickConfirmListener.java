/*
 * Confirms the birthday picker: it builds a yyyy-MM-dd string from the three wheels, stores it on
 * the user, closes the dialog and starts the profile upload.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DatePickConfirmListener implements View.OnClickListener
{
	final UserInfoActivity	activity;

	DatePickConfirmListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Wheel index 0 stands for year 1950; for example, index 40 gives 1990.
		String year = activity.wheelYear.getCurrentItem() + 1950 + "";

		// Month and day indexes start at 0 and are padded to two digits: month index 2 gives 03,
		// and day index 14 gives 15.
		String month = (activity.wheelMonth.getCurrentItem() + 1) < 10 ? "0" + (activity.wheelMonth.getCurrentItem() + 1) : (activity.wheelMonth.getCurrentItem() + 1) + "";

		String day = (activity.wheelDay.getCurrentItem() + 1) < 10 ? "0" + (activity.wheelDay.getCurrentItem() + 1) : (activity.wheelDay.getCurrentItem() + 1) + "";

		StringBuilder toServerLastUpdateDate = new StringBuilder()
														.append(year)
														.append("-")
														.append(month)
														.append("-")
														.append(day);
		if (activity.user != null)
		{
			activity.user.setBirthdayCipher("" + toServerLastUpdateDate.toString());
		}
		if (activity.birthdayDialog != null)
		{
			activity.birthdayDialog.dismiss();
		}
		activity.uploadPortrait();
	}
}
