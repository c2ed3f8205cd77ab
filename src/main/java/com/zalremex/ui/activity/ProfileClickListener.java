/*
 * Click handler that closes the user info screen through the intent helper, without saving
 * anything first.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

class ProfileClickListener implements View.OnClickListener {
	final UserInfoActivity activity;

	ProfileClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.finishActivity(activity);
	}
}
