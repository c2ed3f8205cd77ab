/*
 * Maps layout resource names to integer IDs in three bands: main at 2130968709, six
 * messenger_button_send_ variants at 2130968710 to 2130968715, then the umeng_bak_ and
 * umeng_socialize_ layouts at 2130968723 to 2130968743, one apart in alphabetical order.
 */
package com.caltavex;

public final class R$layout {
    public static final int main=2130968709;
    /**
     * The six messenger_button_send_ layouts cover blue and white, each in large, round and small,
     * with all blue entries before the white ones in value order.
     */
    public static final int messenger_button_send_blue_large=2130968710;
    public static final int messenger_button_send_blue_round=2130968711;
    public static final int messenger_button_send_blue_small=2130968712;
    public static final int messenger_button_send_white_large=2130968713;
    public static final int messenger_button_send_white_round=2130968714;
    public static final int messenger_button_send_white_small=2130968715;
    /**
     * Values 2130968716 to 2130968722 are not used here, so the umeng_bak_ entries start at
     * 2130968723, just before umeng_socialize_at_item at 2130968727.
     */
    public static final int umeng_bak_at_list=2130968723;
    public static final int umeng_bak_at_list_item=2130968724;
    public static final int umeng_bak_platform_item_simple=2130968725;
    public static final int umeng_bak_platform_selector_dialog=2130968726;
    public static final int umeng_socialize_at_item=2130968727;
    public static final int umeng_socialize_at_overlay=2130968728;
    public static final int umeng_socialize_at_view=2130968729;
    public static final int umeng_socialize_base_alert_dialog=2130968730;
    public static final int umeng_socialize_base_alert_dialog_button=2130968731;
    public static final int umeng_socialize_bind_select_dialog=2130968732;
    public static final int umeng_socialize_composer_header=2130968733;
    public static final int umeng_socialize_failed_load_page=2130968734;
    public static final int umeng_socialize_full_alert_dialog=2130968735;
    public static final int umeng_socialize_full_alert_dialog_item=2130968736;
    public static final int umeng_socialize_full_curtain=2130968737;
    public static final int umeng_socialize_oauth_dialog=2130968738;
    public static final int umeng_socialize_post_share=2130968739;
    public static final int umeng_socialize_shareboard_item=2130968740;
    public static final int umeng_socialize_simple_spinner_item=2130968741;
    public static final int umeng_socialize_titile_bar=2130968742;
    /**
     * umeng_socialize_ucenter, 2130968743, is the highest layout ID in the class.
     */
    public static final int umeng_socialize_ucenter=2130968743;
}
