/*
 * Enables the submit button with white text only while the reply field holds text; otherwise it
 * disables the button and uses the login button colour.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalremex.R;
import com.zalremex.util.StringUtils;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    /**
     * Reads et_reply_content directly rather than the Editable passed in, so it must be attached
     * to that field. What counts as empty is whatever isEmptyOrNull decides.
     */
    public void afterTextChanged(Editable s) {
        if (!StringUtils.isEmptyOrNull(this.activity.et_reply_content.getText().toString())) {
            this.activity.bt_login_submit.setEnabled(true);
            this.activity.bt_login_submit.setTextColor(this.activity.getResources().getColor(R.color.white));
            return;
        }
        this.activity.bt_login_submit.setEnabled(false);
        this.activity.bt_login_submit.setTextColor(this.activity.getResources().getColor(R.color.login_btn_color));
    }
}
