/*
 * Checks the same fields after each edit to decide whether the binding submit button is usable. It
 * requires both new and old numbers when the current user already has a phone, and only the new
 * number otherwise. In both cases the code must be at least 4 characters after trimming.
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
class BundleTelFourCodeWatcherAlt implements TextWatcher {
    final BundleTelActivity activity;

    BundleTelFourCodeWatcherAlt(BundleTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The stored phone on the current user decides whether the old-number field must also
        // validate.
        if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getPhone())) {
            // trim only removes the ends, so a code of "123 " counts as 3 characters and keeps the
            // button disabled, while "1234" enables it.
            if (StringUtils.isPhoneNumber(activity.edit_new_tel.getText().toString().trim()) && StringUtils.isPhoneNumber(activity.edit_old_tel.getText().toString().trim()) && activity.edit_code.getText().toString().trim().length() >= 4) {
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
