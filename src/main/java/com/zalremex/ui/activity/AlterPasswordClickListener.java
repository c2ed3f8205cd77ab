package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.TApplication;
import com.zalremex.util.ToastUtils;

class AlterPasswordClickListener implements View.OnClickListener {
    final AlterPasswordActivity activity;

    AlterPasswordClickListener(AlterPasswordActivity alterPasswordActivity) {
        this.activity = alterPasswordActivity;
    }

    /**
     * Checks run in order and only the first failure is reported. All lengths are taken after
     * trimming, so "  12345 " counts as 5 and is rejected.
     */
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.editText_old.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427656));
        } else if (this.activity.editText_old.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427655));
        } else if (TextUtils.isEmpty(this.activity.editText_new.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427652));
        } else if (this.activity.editText_new.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427650));
        } else if (TextUtils.isEmpty(this.activity.editText_enter.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427653));
        } else if (this.activity.editText_enter.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427647));
        } else if (!this.activity.editText_new.getText().toString().trim().equals(this.activity.editText_enter.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427646));
        } else if (this.activity.editText_new.getText().toString().trim().length() < 6 && this.activity.editText_new.getText().toString().trim().length() < 13) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427651));
        } else if (this.activity.editText_new.getText().toString().trim().equals(this.activity.editText_old.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(2131427649));
        } else {
            // Needs a signed-in user. getCurrentUser() is dereferenced directly.
            this.activity.changePassword(this.activity.editText_old.getText().toString(), this.activity.editText_enter.getText().toString(), TApplication.getCurrentUser().getUsernameCipher());
        }
    }
}
