/*
 * Maps five dimension resource names to IDs: the first three run 2131165184 to 2131165186, and the
 * two umeng_socialize_ entries take 2131165210 and 2131165211.
 */
package com.caltavex;

public final class R$dimen {
    public static final int activity_horizontal_margin=2131165184;
    public static final int activity_vertical_margin=2131165185;
    public static final int alphabet_size=2131165186;
    public static final int umeng_socialize_pad_window_height=2131165210;
    public static final int umeng_socialize_pad_window_width=2131165211;
}
