/*
 * Validates the three fields of the alter-password screen in a fixed order and only then asks the
 * activity to change the password. Each field is trimmed before it is checked. The first check
 * that fails shows its own long toast and stops the chain, so the user sees one message per tap.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.ToastUtils;

class AlterPasswordClickListener implements View.OnClickListener {
    final AlterPasswordActivity activity;

    AlterPasswordClickListener(AlterPasswordActivity alterPasswordActivity) {
        this.activity = alterPasswordActivity;
    }

    /**
     * Checks run on the old, new and confirmation fields in that order, and each must be non-empty
     * and at least six characters after trimming. For example, an old password of "  abc  " trims
     * to 3 characters and fails at the old-length check before the new fields are looked at.
     */
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.editText_old.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_48));
        } else if (this.activity.editText_old.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_47));
        } else if (TextUtils.isEmpty(this.activity.editText_new.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_44));
        } else if (this.activity.editText_new.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_42));
        } else if (TextUtils.isEmpty(this.activity.editText_enter.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_45));
        } else if (this.activity.editText_enter.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_3f));
        } else if (!this.activity.editText_new.getText().toString().trim().equals(this.activity.editText_enter.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_3e));
        } else if (this.activity.editText_new.getText().toString().trim().length() < 6 && this.activity.editText_new.getText().toString().trim().length() < 13) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_43));
        } else if (this.activity.editText_new.getText().toString().trim().equals(this.activity.editText_old.getText().toString().trim())) {
            ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.alter_pwd_tip_41));
        } else {
            // The current user's getUsernameCipher value goes as the third argument, so
            // getCurrentUser must be non-null here or this line throws.
            this.activity.changePassword(this.activity.editText_old.getText().toString(), this.activity.editText_enter.getText().toString(), TApplication.getCurrentUser().getUsernameCipher());
        }
    }
}
