/*
 * Writes the signature Editable's length into NickNameActivity's counter after every change. The
 * other two TextWatcher callbacks are empty.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Signature field: txt_signature_num shows how many characters it holds.
 */
class SignatureTextWatcher implements TextWatcher {
    final NickNameActivity activity;

    SignatureTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        // The length counts UTF-16 chars, so an emoji stored as a surrogate pair adds 2.
        this.activity.txt_signature_num.setText(String.valueOf(s.length()));
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
