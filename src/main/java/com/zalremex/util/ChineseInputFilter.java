/*
 * InputFilter that keeps an insertion only when TextInputUtil.isChineseString accepts all of it.
 */
package com.zalremex.util;

import android.text.InputFilter;
import android.text.Spanned;

final class ChineseInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sSource = source.toString();
        if (!TextInputUtil.isChineseString(sSource)) {
            // Returning "" drops the whole inserted chunk, not just the failing characters.
            return "";
        }
        return source;
    }
}
