/*
 * Routes on-screen keyboard keys into the phone number field of FindPasswordActivity and starts
 * the SMS code request when enter is pressed on a valid number.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.KeyboardView;
import com.zalremex.util.StringUtils;

class PasswordKeyboardListener implements KeyboardView.OnKeyboardListener {
    final FindPasswordActivity activity;

    PasswordKeyboardListener(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    /**
     * Each digit is inserted at the cursor, not appended, so editing in the middle works.
     */
    public void onListener(String number) {
        int index = this.activity.editText.getSelectionStart();
        this.activity.editText.getEditableText().insert(index, number);
    }

    /**
     * Deletes the character before the cursor, so "1385" with the cursor at 2 becomes "185" with
     * the cursor at 1. Nothing happens at position 0. setText moves the cursor, which is why
     * setSelection is called afterwards.
     */
    public void onCancleListener() {
        String str = this.activity.editText.getText().toString();
        if (str.length() > 0 && this.activity.editText.getSelectionStart() > 0) {
            int index = this.activity.editText.getSelectionStart();
            str = str.substring(0, index - 1) + str.substring(index, str.length());
            this.activity.editText.setText(str);
            this.activity.editText.setSelection(index - 1);
        }
    }

    public void onBlankListener() {
        this.activity.editText.getEditableText().insert(this.activity.editText.getSelectionStart(), " ");
    }

    /**
     * An invalid number is ignored with no message. phone is set first so it is already in place
     * when sendVerifyCode runs.
     */
    public void onEnterListener() {
        if (StringUtils.isPhoneNumber(this.activity.editText.getText().toString())) {
            this.activity.phone = this.activity.editText.getText().toString();
            this.activity.sendVerifyCode();
        }
    }
}
