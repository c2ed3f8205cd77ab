/*
 * Maps six animation resource names, all umeng_socialize_ entries, to integer IDs that run one
 * apart from 2131034127 to 2131034132 in declared order.
 */
package com.caltavex;

public final class R$anim {
    public static final int umeng_socialize_fade_in=2131034127;
    public static final int umeng_socialize_fade_out=2131034128;
    public static final int umeng_socialize_shareboard_animation_in=2131034129;
    public static final int umeng_socialize_shareboard_animation_out=2131034130;
    public static final int umeng_socialize_slide_in_from_bottom=2131034131;
    public static final int umeng_socialize_slide_out_from_bottom=2131034132;
}
