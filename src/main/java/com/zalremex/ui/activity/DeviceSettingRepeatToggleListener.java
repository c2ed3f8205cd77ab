package com.zalremex.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Switches the label between its two values and sets isSleepSetting to match.
 */
class DeviceSettingRepeatToggleListener implements View.OnClickListener {
	final DeviceSettingActivity activity;
	final TextView textView;

	DeviceSettingRepeatToggleListener(DeviceSettingActivity devicesettingactivity,TextView textview) {
		activity = devicesettingactivity;
		textView = textview;
	}

	public void onClick(View view) {
		// Only these two exact labels are toggled; any other text leaves the label and the flag
		// unchanged.
		if (textView.getText().toString()
				.equals("重复")) {
			textView.setText("不重复");
			textView.setTextColor(activity.getResources().getColor(
					0x7f0900ac));
			activity.isSleepSetting = false;
		} else if (textView.getText().toString()
				.equals("不重复")) {
			textView.setText("重复");
			textView.setTextColor(activity.getResources().getColor(
					0x7f090022));
			// isSleepSetting is true only while the repeat label is shown.
			activity.isSleepSetting = true;
		}

	}
}
