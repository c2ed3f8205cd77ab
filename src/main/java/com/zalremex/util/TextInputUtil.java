/*
 * Restricts EditText input to Chinese characters. applyInputFilters installs a length limit and
 * ChineseInputFilter, which relies on isChineseString and isChineseChar.
 */
package com.zalremex.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.widget.EditText;

import java.lang.Character.UnicodeBlock;

public class TextInputUtil {
    public static void applyInputFilters(Context context, EditText oEditText, int iMaxLength) {
        InputFilter oFilters[] = new InputFilter[2];
        oFilters[0] = new LengthFilter(iMaxLength);
        oFilters[1] = new ChineseInputFilter();
        // Replaces any filters already on the view.
        oEditText.setFilters(oFilters);
    }

    private static char[] punctuationChars = new char[] { '」', '，', '。', '？', '…', '：', '～', '【', '＃', '、', '％', '＊', '＆', '＄',
            '（', '‘', '’', '“', '”', '『', '〔', '｛', '【', '￥', '￡', '‖', '〖', '《', '「', '》', '〗', '】', '｝', '〕', '』', '”',
            '）', '！', '；', '—' };

    public static boolean isChineseChar(char c) {
        // Listed full-width punctuation is rejected here, even though the block test below would
        // accept it.
        for (char cPunctuationChar : punctuationChars) {
            if (cPunctuationChar == c)
                return false;
        }

        UnicodeBlock ub = UnicodeBlock.of(c);
        // '中' is in CJK_UNIFIED_IDEOGRAPHS and passes, while 'a' is in BASIC_LATIN and fails.
        // Unlisted marks in the accepted punctuation and full-width blocks pass.
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    public static boolean isChineseString(String s) {
        // An empty string returns true, so deletions pass through the filter.
        char[] chars = s.toCharArray();
        for (int i = 0; i < s.length(); ++i) {
            if (!isChineseChar(chars[i]))
                return false;
        }
        return true;
    }

}
