/*
 * Reacts in onTextChanged on every edit, so the icon follows the text live; whitespace-only input
 * counts as empty, e.g. "  " hides the icon while " a" shows it. The other two callbacks do
 * nothing.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Register confirm-password field: its delete icon shows only while the trimmed text is not empty.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
    final RegisterDataActivity activity;

    ConfirmPasswordTextWatcher(RegisterDataActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.imgUpwdOkDelete.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
