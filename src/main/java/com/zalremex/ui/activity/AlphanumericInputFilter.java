/*
 * Rejects any text insertion into a field if the inserted text holds a character that is not a
 * letter or digit.
 */
package com.zalremex.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericInputFilter implements InputFilter {
    final FindPasswordNewActivity activity;

    AlphanumericInputFilter(FindPasswordNewActivity findPasswordNewActivity) {
        this.activity = findPasswordNewActivity;
    }

    /**
     * Only the inserted range start..end is scanned. Returning an empty string drops the whole
     * insertion, and null keeps it unchanged. Typing "ab1" passes, while pasting "ab-1" inserts
     * nothing at all.
     */
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int i2, int i3) {
        int j = start;
        while (j < end) {
            if (Character.isLetterOrDigit(source.charAt(j))) {
                j++;
            } else {
                return "";
            }
        }
        return null;
    }
}
