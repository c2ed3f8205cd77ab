/*
 * Saves the sex chosen on the wheel to the user, then closes the sex dialog and uploads the
 * profile.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.wheelview.WheelView;

class GenderPickClickListener implements View.OnClickListener {
	final UserInfoActivity activity;
	final WheelView wheel;

	GenderPickClickListener(UserInfoActivity activity, WheelView wheel) {
		this.activity = activity;
		this.wheel = wheel;
	}

	@Override
	public void onClick(View v) {
		if (activity.user != null) {
			// Index 0 stores "1" and index 1 stores "2"; any other index leaves the stored value
			// unchanged.
			if (wheel.getCurrentItem() == 0) {
				activity.user.setSexCipher("1");
			} else if (wheel.getCurrentItem() == 1) {
				activity.user.setSexCipher("2");
			}
		}
		activity.sexDialog.dismiss();
		activity.uploadPortrait();
	}
}
