/*
 * Updates the icon in afterTextChanged on every edit; unlike the register watchers it does not
 * trim, so a field holding only " " still shows the icon.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Nickname field: the clear icon shows only while there is text to clear.
 */
class NickTextWatcher implements TextWatcher {
    final NickNameActivity activity;

    NickTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        this.activity.img_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
