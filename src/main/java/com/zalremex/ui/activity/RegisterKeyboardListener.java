/*
 * Feeds KeyboardView key events into RegisterActivity's phone field, editing its Editable at the
 * selection start so digits, spaces and deletions land at the cursor instead of the end. Enter
 * submits only when StringUtils accepts the whole text, and it does so by calling the activity's
 * own onClick with its enter button.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.KeyboardView;
import com.zalremex.util.StringUtils;

/**
 * Routes the custom on-screen keyboard into the register phone field, editing at the cursor.
 */
class RegisterKeyboardListener implements KeyboardView.OnKeyboardListener {
    final RegisterActivity activity;

    RegisterKeyboardListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    public void onListener(String number) {
        this.activity.editText.getEditableText().insert(this.activity.editText.getSelectionStart(), number);
    }

    /** Removes the character before the cursor. */
    public void onCancleListener() {
        int index = this.activity.editText.getSelectionStart();
        // At index 0 there is no character before the cursor, so the key does nothing.
        if (index > 0) {
            this.activity.editText.getEditableText().delete(index - 1, index);
        }
    }

    public void onBlankListener() {
        this.activity.editText.getEditableText().insert(this.activity.editText.getSelectionStart(), " ");
    }

    /** Enter acts as the next button once the number is valid. */
    public void onEnterListener() {
        if (StringUtils.isPhoneNumber(this.activity.editText.getText().toString())) {
            this.activity.onClick(this.activity.btn_enter);
        }
    }
}
