/*
 * Serves two screens: exactly one of the two activity fields is set, chosen by which constructor
 * ran. afterTextChanged runs the whole text through StringUtils.isPhoneNumber on each edit and
 * passes the result to that screen, so the button turns off again as soon as an edit makes the
 * number invalid.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalremex.util.StringUtils;

/**
 * Phone field of the register and find-password screens: the next button is enabled only while
 * the text is a valid phone number.
 */
class PhoneTextWatcher implements TextWatcher {
    final FindPasswordActivity findActivity;
    final RegisterActivity registerActivity;

    PhoneTextWatcher(FindPasswordActivity activity) {
        this.findActivity = activity;
        this.registerActivity = null;
    }

    PhoneTextWatcher(RegisterActivity activity) {
        this.findActivity = null;
        this.registerActivity = activity;
    }

    public void afterTextChanged(Editable s) {
        boolean valid = StringUtils.isPhoneNumber(s.toString());
        if (this.findActivity != null) {
            this.findActivity.setEnterEnabled(valid);
        } else {
            this.registerActivity.setSubmitEnabled(valid);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
