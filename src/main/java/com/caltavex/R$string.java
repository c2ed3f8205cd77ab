/*
 * Maps string resource names to integer IDs. The fields hold only IDs, and the text behind each is
 * looked up at run time through the platform's resource API. The values cluster in bands:
 * action_settings and app_name at 2131427330 and 2131427342, login and logout labels at 2131427577
 * to 2131427590, pull_to_refresh_ labels at 2131427668 to 2131427671, and the umeng_ block at
 * 2131427938 to 2131427992, one apart in alphabetical order. Fields that share a name with R$id
 * entries hold different values and must not be swapped.
 */
package com.caltavex;

public final class R$string {
    /**
     * action_settings here names text (2131427330), while R$id.action_settings (2131362780) names
     * an element; each class's field is for its own kind of lookup.
     */
    public static final int action_settings=2131427330;
    public static final int app_name=2131427342;
    /**
     * Unlike the element IDs, the login and logout labels are not paired one apart. Login runs qq
     * 2131427577, qzone 2131427578, sina 2131427579, weixin 2131427584; logout runs qq 2131427586,
     * qzone 2131427587, sina 2131427588, weixin 2131427590. Each label must therefore be taken
     * from its own field.
     */
    public static final int login_sina = 2131427579;
    public static final int logout_sina = 2131427588;
    public static final int login_weixin = 2131427584;
    public static final int logout_weixin = 2131427590;
    public static final int login_qzone = 2131427578;
    public static final int logout_qzone = 2131427587;
    public static final int login_qq = 2131427577;
    public static final int logout_qq = 2131427586;
    /**
     * hello_world, 2131427513, sits alone between app_name at 2131427342 and login_qq at
     * 2131427577.
     */
    public static final int hello_world = 2131427513;
    /**
     * messenger_send_button_text, 2131427593, is the text ID; R$id.messenger_send_button,
     * 2131362559, is a separate element ID without the _text suffix.
     */
    public static final int messenger_send_button_text=2131427593;
    /**
     * The four pull_to_refresh_ labels are consecutive, 2131427668 to 2131427671, in the order
     * pull, refreshing, release, tap.
     */
    public static final int pull_to_refresh_pull_label=2131427668;
    public static final int pull_to_refresh_refreshing_label=2131427669;
    public static final int pull_to_refresh_release_label=2131427670;
    public static final int pull_to_refresh_tap_label=2131427671;
    /**
     * shake_openshare, 2131427732, is the only string in the gap between the pull_to_refresh_
     * labels and the umeng_ block.
     */
    public static final int shake_openshare=2131427732;
    /**
     * umeng_example_home_btn_plus, 2131427938, comes directly before the umeng_socialize_ run,
     * which continues one apart through 2131427992.
     */
    public static final int umeng_example_home_btn_plus=2131427938;
    public static final int umeng_socialize_back=2131427939;
    public static final int umeng_socialize_cancel_btn_str=2131427940;
    public static final int umeng_socialize_comment=2131427941;
    public static final int umeng_socialize_comment_detail=2131427942;
    public static final int umeng_socialize_content_hint=2131427943;
    public static final int umeng_socialize_friends=2131427944;
    public static final int umeng_socialize_img_des=2131427945;
    public static final int umeng_socialize_login=2131427946;
    public static final int umeng_socialize_login_qq=2131427947;
    public static final int umeng_socialize_msg_hor=2131427948;
    public static final int umeng_socialize_msg_min=2131427949;
    public static final int umeng_socialize_msg_sec=2131427950;
    public static final int umeng_socialize_near_At=2131427951;
    public static final int umeng_socialize_network_break_alert=2131427952;
    public static final int umeng_socialize_send=2131427953;
    public static final int umeng_socialize_send_btn_str=2131427954;
    public static final int umeng_socialize_share=2131427955;
    public static final int umeng_socialize_share_content=2131427956;
    public static final int umeng_socialize_text_add_custom_platform=2131427957;
    public static final int umeng_socialize_text_authorize=2131427958;
    public static final int umeng_socialize_text_choose_account=2131427959;
    public static final int umeng_socialize_text_comment_hint=2131427960;
    public static final int umeng_socialize_text_douban_key=2131427961;
    public static final int umeng_socialize_text_friend_list=2131427962;
    public static final int umeng_socialize_text_loading_message=2131427963;
    public static final int umeng_socialize_text_login_fail=2131427964;
    public static final int umeng_socialize_text_qq_key=2131427965;
    public static final int umeng_socialize_text_qq_zone_key=2131427966;
    public static final int umeng_socialize_text_renren_key=2131427967;
    public static final int umeng_socialize_text_sina_key=2131427968;
    public static final int umeng_socialize_text_tencent_key=2131427969;
    public static final int umeng_socialize_text_tencent_no_connection=2131427970;
    public static final int umeng_socialize_text_tencent_no_install=2131427971;
    public static final int umeng_socialize_text_tencent_oauth_login_fail=2131427972;
    public static final int umeng_socialize_text_tencent_version_no_match=2131427973;
    public static final int umeng_socialize_text_ucenter=2131427974;
    public static final int umeng_socialize_text_unauthorize=2131427975;
    public static final int umeng_socialize_text_visitor=2131427976;
    /**
     * The umeng_socialize_text_waitting_ family has ten entries, 2131427977 to 2131427986, one
     * apart in alphabetical order.
     */
    public static final int umeng_socialize_text_waitting=2131427977;
    public static final int umeng_socialize_text_waitting_message=2131427978;
    public static final int umeng_socialize_text_waitting_qq=2131427979;
    public static final int umeng_socialize_text_waitting_qzone=2131427980;
    public static final int umeng_socialize_text_waitting_redirect=2131427981;
    public static final int umeng_socialize_text_waitting_share=2131427982;
    public static final int umeng_socialize_text_waitting_weixin=2131427983;
    public static final int umeng_socialize_text_waitting_weixin_circle=2131427984;
    public static final int umeng_socialize_text_waitting_yixin=2131427985;
    public static final int umeng_socialize_text_waitting_yixin_circle=2131427986;
    public static final int umeng_socialize_text_weixin_circle_key=2131427987;
    public static final int umeng_socialize_text_weixin_key=2131427988;
    public static final int umeng_socialize_tip_blacklist=2131427989;
    public static final int umeng_socialize_tip_loginfailed=2131427990;
    public static final int umeng_socialize_ucenter_login_title_guide=2131427991;
    public static final int umeng_socialize_ucenter_login_title_platform=2131427992;
}
