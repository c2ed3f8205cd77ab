package com.zalremex.ui.activity;

import android.view.View;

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
			boolean isNotify = !PrefsUtil.getBoolean(
					adapter.activity.getString(2131427791),
					true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(2131427791), isNotify);
		}
		if (index == 1) {
			boolean isVariblyOn = !PrefsUtil.getBoolean(
					adapter.activity
							.getString(2131427793), true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(2131427793), isVariblyOn);
		}
		if (index == 2) {
			boolean isBrillian = !PrefsUtil.getBoolean(
					adapter.activity.getString(2131427790),
					true);
			PrefsUtil
					.putBoolean(
							adapter.activity
									.getString(2131427790),
							isBrillian);
		}
		if (index == 3) {
			boolean isLongBrillian = !PrefsUtil.getBoolean(
					adapter.activity
							.getString(2131427792),
					true);
			PrefsUtil.putBoolean(adapter.activity
					.getString(2131427792),
					isLongBrillian);
		}
		adapter.activity.adapter.notifyDataSetChanged();
	}
}
