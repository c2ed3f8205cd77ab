/*
 * Validates the new password and its confirmation on submit. If both pass, it asks ApiRequest to
 * reset the password for the activity's phone number.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.request.ApiRequest;
import com.zalremex.util.ToastUtils;

class ResetPasswordSubmitListener implements View.OnClickListener {
    final FindPasswordNewActivity activity;

    ResetPasswordSubmitListener(FindPasswordNewActivity findPasswordNewActivity) {
        this.activity = findPasswordNewActivity;
    }

    /**
     * Checks run in order, and the first failure shows its long toast and stops: empty password,
     * empty confirmation, mismatch, then fewer than six characters. All checks use trimmed text,
     * so "abc12" passes the first three but fails on length.
     */
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.editText.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.str_register_password_empty));
        } else if (TextUtils.isEmpty(this.activity.editText_enter.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.str_register_password_enter_empty));
        } else if (!this.activity.editText_enter.getText().toString().trim().equals(this.activity.editText.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.str_register_password_same));
        } else if (this.activity.editText.getText().toString().trim().length() < 6 && this.activity.editText.getText().toString().trim().length() < 13) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.str_register_password_length));
        } else {
            // The password sent is the untrimmed field text, so surrounding spaces are kept even
            // though validation ignored them.
            ApiRequest.getInstance(this.activity.getApplicationContext()).resetPassword(this.activity, this.activity.phone, this.activity.editText.getText().toString(), 100);
        }
    }
}
