/*
 * Flips one notification setting when its toggle is tapped. The index picks one of four preference
 * keys, the stored value is inverted and written back, and the activity's adapter is told to
 * redraw so the toggle image follows.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;
import com.zalremex.util.PrefsUtil;

class SettingToggleListener implements View.OnClickListener {

	final int index;
	final MsgSettingAdapter adapter;

	SettingToggleListener(MsgSettingAdapter adap, int pos) {
		adapter = adap;
		index = pos;
	}

	@Override
	public void onClick(View v) {
		if (index == 0) {
			// Reads with a default of true, the same default the adapter displays, so the first
			// tap on an untouched setting stores false.
			boolean isNotify = !PrefsUtil.getBoolean(
					adapter.activity.getString(R.string.msg_setting_key_0),
					true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(R.string.msg_setting_key_0), isNotify);
		}
		if (index == 1) {
			boolean isVariblyOn = !PrefsUtil.getBoolean(
					adapter.activity
							.getString(R.string.msg_setting_key_1), true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(R.string.msg_setting_key_1), isVariblyOn);
		}
		if (index == 2) {
			boolean isBrillian = !PrefsUtil.getBoolean(
					adapter.activity.getString(R.string.msg_setting_key_2),
					true);
			PrefsUtil
					.putBoolean(
							adapter.activity
									.getString(R.string.msg_setting_key_2),
							isBrillian);
		}
		if (index == 3) {
			boolean isLongBrillian = !PrefsUtil.getBoolean(
					adapter.activity
							.getString(R.string.msg_setting_key_3),
					true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(R.string.msg_setting_key_3),
					isLongBrillian);
		}
		// Runs for every index, including ones with no key, so the list always redraws after a
		// tap.
		adapter.activity.adapter.notifyDataSetChanged();
	}
}
