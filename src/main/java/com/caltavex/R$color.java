/*
 * Maps thirteen umeng_socialize_ color resource names to integer IDs, one apart from 2131296511 to
 * 2131296523 in the same alphabetical order as the fields.
 */
package com.caltavex;

public final class R$color {
    /**
     * Holds an ID used to look up a color, not an ARGB value; passing it where a color int is
     * expected still compiles.
     */
    public static final int umeng_socialize_color_group=2131296511;
    public static final int umeng_socialize_comments_bg=2131296512;
    public static final int umeng_socialize_divider=2131296513;
    public static final int umeng_socialize_edit_bg=2131296514;
    public static final int umeng_socialize_grid_divider_line=2131296515;
    public static final int umeng_socialize_list_item_bgcolor=2131296516;
    public static final int umeng_socialize_list_item_textcolor=2131296517;
    public static final int umeng_socialize_text_friends_list=2131296518;
    public static final int umeng_socialize_text_share_content=2131296519;
    public static final int umeng_socialize_text_time=2131296520;
    public static final int umeng_socialize_text_title=2131296521;
    public static final int umeng_socialize_text_ucenter=2131296522;
    public static final int umeng_socialize_ucenter_bg=2131296523;
}
