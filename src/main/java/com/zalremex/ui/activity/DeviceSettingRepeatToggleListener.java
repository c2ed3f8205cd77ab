/*
 * Click handler that flips a text view between its repeat and no-repeat labels, changing the
 * colour and activity.isSleepSetting to match.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.zalremex.R;

class DeviceSettingRepeatToggleListener implements View.OnClickListener {
	final DeviceSettingActivity activity;
	final TextView textView;

	DeviceSettingRepeatToggleListener(DeviceSettingActivity activity,TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	public void onClick(View view) {
		// Text that matches neither label leaves the view, the colour and isSleepSetting
		// unchanged, so the view must start with one of the two labels.
		if (textView.getText().toString()
				.equals("重复")) {
			textView.setText("不重复");
			textView.setTextColor(activity.getResources().getColor(
					R.color.ff595959));
			// The no-repeat label sets isSleepSetting to false, and the repeat label below sets it
			// to true.
			activity.isSleepSetting = false;
		} else if (textView.getText().toString()
				.equals("不重复")) {
			textView.setText("重复");
			textView.setTextColor(activity.getResources().getColor(
					R.color.color_0079ff));
			activity.isSleepSetting = true;
		}

	}
}
