/*
 * Static string checks: a null-or-blank test, a mobile number pattern and an HTML colour wrapper.
 */
package com.zalremex.util;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StringUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 digits in all, checked after
     * trimming.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmptyOrNull(String s) {
        // Also treats the literal text "null", in any case and with surrounding spaces, as empty.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    /** The text as HTML in the given colour, for Html.fromHtml. */
    public static String wrapWithColor(String text, String color) {
        // Example: ("Hi", "#ff0000") gives <font color="#ff0000">Hi</font>.
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
