/*
 * Maps drawable resource names to integer IDs, so code can refer to images and state drawables by
 * constant rather than by string. The fields fall into three groups: ic_launcher alone at
 * 2130837552, nine messenger_ entries at 2130837572 to 2130837580, and umeng_socialize_ entries at
 * 2130837645 to 2130837719, one apart in alphabetical order. Every field is a static final int set
 * from a literal, so Java inlines the value into each class that reads it, and those classes must
 * be recompiled if a value changes.
 */
package com.caltavex;

/**
 * Nothing here needs an instance; all members are static constants.
 */
public final class R$drawable {
    /**
     * Stands apart from the other entries in both value and group; it is the only drawable here
     * without a messenger_ or umeng_socialize_ prefix.
     */
    public static final int ic_launcher = 2130837552;
    /**
     * The nine messenger_ IDs run from 2130837572 to 2130837580 with no gaps, so the bubble,
     * background and send-button variants sit together.
     */
    public static final int messenger_bubble_large_blue=2130837572;
    public static final int messenger_bubble_large_white=2130837573;
    public static final int messenger_bubble_small_blue=2130837574;
    public static final int messenger_bubble_small_white=2130837575;
    public static final int messenger_button_blue_bg_round=2130837576;
    public static final int messenger_button_blue_bg_selector=2130837577;
    public static final int messenger_button_send_round_shadow=2130837578;
    public static final int messenger_button_white_bg_round=2130837579;
    public static final int messenger_button_white_bg_selector=2130837580;
    /**
     * umeng_socialize_action_back, _normal and _selected are adjacent IDs, 2130837645 to
     * 2130837647; the plain name and its state-named neighbours are separate resources, and each
     * needs its own field.
     */
    public static final int umeng_socialize_action_back=2130837645;
    public static final int umeng_socialize_action_back_normal=2130837646;
    public static final int umeng_socialize_action_back_selected=2130837647;
    public static final int umeng_socialize_at_button=2130837648;
    public static final int umeng_socialize_at_normal=2130837649;
    public static final int umeng_socialize_at_selected=2130837650;
    public static final int umeng_socialize_bind_bg=2130837651;
    public static final int umeng_socialize_button_blue=2130837652;
    public static final int umeng_socialize_button_grey=2130837653;
    public static final int umeng_socialize_button_grey_blue=2130837654;
    public static final int umeng_socialize_button_login=2130837655;
    public static final int umeng_socialize_button_login_normal=2130837656;
    public static final int umeng_socialize_button_login_pressed=2130837657;
    public static final int umeng_socialize_button_red=2130837658;
    public static final int umeng_socialize_button_red_blue=2130837659;
    public static final int umeng_socialize_button_white=2130837660;
    public static final int umeng_socialize_button_white_blue=2130837661;
    public static final int umeng_socialize_default_avatar=2130837662;
    /**
     * Icons come in _off/_on pairs with _off first, for example douban_off 2130837663 and
     * douban_on 2130837664. To choose an icon by state, pick the field by name rather than adding
     * one to the _off ID, because nothing in this class ties one value to its neighbour.
     */
    public static final int umeng_socialize_douban_off=2130837663;
    public static final int umeng_socialize_douban_on=2130837664;
    public static final int umeng_socialize_facebook=2130837665;
    public static final int umeng_socialize_fetch_image=2130837666;
    public static final int umeng_socialize_follow_check=2130837667;
    public static final int umeng_socialize_follow_off=2130837668;
    public static final int umeng_socialize_follow_on=2130837669;
    public static final int umeng_socialize_google=2130837670;
    public static final int umeng_socialize_light_bar_bg=2130837671;
    public static final int umeng_socialize_location_ic=2130837672;
    public static final int umeng_socialize_location_off=2130837673;
    public static final int umeng_socialize_location_on=2130837674;
    public static final int umeng_socialize_nav_bar_bg=2130837675;
    public static final int umeng_socialize_oauth_check=2130837676;
    public static final int umeng_socialize_oauth_check_off=2130837677;
    public static final int umeng_socialize_oauth_check_on=2130837678;
    public static final int umeng_socialize_qq_off=2130837679;
    public static final int umeng_socialize_qq_on=2130837680;
    public static final int umeng_socialize_qzone_off=2130837681;
    public static final int umeng_socialize_qzone_on=2130837682;
    public static final int umeng_socialize_refersh=2130837683;
    public static final int umeng_socialize_renren_off=2130837684;
    public static final int umeng_socialize_renren_on=2130837685;
    public static final int umeng_socialize_search_icon=2130837686;
    public static final int umeng_socialize_shape_solid_black=2130837687;
    public static final int umeng_socialize_shape_solid_grey=2130837688;
    public static final int umeng_socialize_share_to_button=2130837689;
    public static final int umeng_socialize_share_transparent_corner=2130837690;
    public static final int umeng_socialize_shareboard_item_background=2130837691;
    public static final int umeng_socialize_sidebar_normal=2130837692;
    public static final int umeng_socialize_sidebar_selected=2130837693;
    /**
     * sidebar_selector comes right after sidebar_normal and sidebar_selected, and the same
     * three-part pattern is used for title_back_bt and title_right_bt.
     */
    public static final int umeng_socialize_sidebar_selector=2130837694;
    public static final int umeng_socialize_sina_off=2130837695;
    public static final int umeng_socialize_sina_on=2130837696;
    public static final int umeng_socialize_sms_off=2130837697;
    public static final int umeng_socialize_sms_on=2130837698;
    public static final int umeng_socialize_title_back_bt=2130837699;
    public static final int umeng_socialize_title_back_bt_normal=2130837700;
    public static final int umeng_socialize_title_back_bt_selected=2130837701;
    public static final int umeng_socialize_title_right_bt=2130837702;
    public static final int umeng_socialize_title_right_bt_normal=2130837703;
    public static final int umeng_socialize_title_right_bt_selected=2130837704;
    /**
     * The title tab buttons have left and right variants, each backed by a normal and a pressed
     * ID, spanning 2130837707 to 2130837710.
     */
    public static final int umeng_socialize_title_tab_button_left=2130837705;
    public static final int umeng_socialize_title_tab_button_right=2130837706;
    public static final int umeng_socialize_title_tab_left_normal=2130837707;
    public static final int umeng_socialize_title_tab_left_pressed=2130837708;
    public static final int umeng_socialize_title_tab_right_normal=2130837709;
    public static final int umeng_socialize_title_tab_right_pressed=2130837710;
    public static final int umeng_socialize_twitter=2130837711;
    public static final int umeng_socialize_tx_off=2130837712;
    public static final int umeng_socialize_tx_on=2130837713;
    public static final int umeng_socialize_wechat=2130837714;
    public static final int umeng_socialize_wechat_gray=2130837715;
    public static final int umeng_socialize_window_shadow_pad=2130837716;
    public static final int umeng_socialize_wxcircle=2130837717;
    public static final int umeng_socialize_wxcircle_gray=2130837718;
    /**
     * umeng_socialize_x_button is the last ID in the class at 2130837719, closing the
     * umeng_socialize_ block of 75 entries.
     */
    public static final int umeng_socialize_x_button=2130837719;
}
