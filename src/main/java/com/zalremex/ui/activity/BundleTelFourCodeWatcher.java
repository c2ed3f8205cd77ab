/*
 * Enables or disables the phone-binding submit button after every edit, judged from the activity's
 * phone and code fields. If a logged-in user already has a phone, both the new and the old number
 * must be valid phone numbers. Otherwise only the new number is checked. In both branches the
 * trimmed code must be at least 4 characters long.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.StringUtils;

//绑定手机输入监听，验证码至少4位
class BundleTelFourCodeWatcher implements TextWatcher {
	final BundleTelActivity activity;

	BundleTelFourCodeWatcher(BundleTelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// A logged-in user with a non-empty phone takes the stricter two-number branch. A user
		// without a stored phone, or a logged-out user, falls to the else-if branch.
		if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getPhone())) {
			if (StringUtils.isPhoneNumber(activity.edit_new_tel.getText().toString().trim()) && StringUtils.isPhoneNumber(activity.edit_old_tel.getText().toString().trim()) && activity.edit_code.getText().toString().trim().length() >= 4) {
				activity.bt_bundle_submit.setEnabled(true);
				// White text marks the enabled state. The other color is used in every disabled
				// branch.
				activity.bt_bundle_submit.setTextColor(activity.getResources().getColor(R.color.ffffffff));
			} else {
				activity.bt_bundle_submit.setEnabled(false);
				activity.bt_bundle_submit.setTextColor(activity.getResources().getColor(R.color.ffb0cf92));
			}
		} else if (StringUtils.isPhoneNumber(activity.edit_new_tel.getText().toString().trim()) && activity.edit_code.getText().toString().trim().length() >= 4) {
			activity.bt_bundle_submit.setEnabled(true);
			activity.bt_bundle_submit.setTextColor(activity.getResources().getColor(R.color.ffffffff));
		} else {
			activity.bt_bundle_submit.setEnabled(false);
			activity.bt_bundle_submit.setTextColor(activity.getResources().getColor(R.color.ffb0cf92));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
