/*
 * Gates the binding submit button after each edit. The code length rule depends on the branch. A
 * user who already has a phone needs valid new and old numbers plus a code of at least 6
 * characters. Everyone else needs a valid new number plus a code of at least 4 characters.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.StringUtils;

//绑定手机输入监听，已绑定手机时验证码至少6位
class BundleTelSixCodeWatcher implements TextWatcher {
	final BundleTelActivity activity;

	BundleTelSixCodeWatcher(BundleTelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getPhone())) {
			// Only this branch needs 6 characters. For example, "12345" with both numbers valid
			// stays disabled here, but the else-if branch would enable it.
			if (StringUtils.isPhoneNumber(activity.edit_new_tel.getText().toString().trim()) && StringUtils.isPhoneNumber(activity.edit_old_tel.getText().toString().trim()) && activity.edit_code.getText().toString().trim().length() >= 6) {
				activity.bt_bundle_submit.setEnabled(true);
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
