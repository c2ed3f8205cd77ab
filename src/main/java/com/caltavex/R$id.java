/*
 * Maps element IDs to integer constants, which layouts and menus assign and code uses to find
 * those elements. All 91 values are distinct. Apart from action_settings at 2131362780, they fill
 * 2131362550 to 2131362559 and 2131362579 to 2131362658 without gaps. Field order does not follow
 * value order, so read ranges from the values, not from the listing. Several names reappear in
 * R$string or R$drawable with different values, so the enclosing class decides which resource an
 * ID denotes, not the name.
 */
package com.caltavex;

/**
 * Because these IDs are compile-time constants, they can serve as switch case labels, which works
 * only because no two of them here are equal.
 */
public final class R$id {
    /**
     * action_settings is the outlier at 2131362780, far above the block used by the rest of the
     * class. R$string.action_settings has a different value, 2131427330, and names a string rather
     * than an element.
     */
    public static final int action_settings=2131362780;
    public static final int header=2131362611;
    public static final int listView=2131362597;
    /**
     * one_openshare at 2131362558 and messenger_send_button at 2131362559 close the lower block;
     * the next value in use is 2131362579.
     */
    public static final int one_openshare=2131362558;
    public static final int messenger_send_button=2131362559;
    /**
     * The login/logout IDs pair up one apart, login first: weixin 2131362550/2131362551, sina
     * 2131362552/2131362553, qq 2131362554/2131362555, qzone 2131362556/2131362557. The listing
     * order differs from this value order.
     */
    public static final int login_sina = 2131362552;
    public static final int logout_sina = 2131362553;
    public static final int login_weixin = 2131362550;
    public static final int logout_weixin = 2131362551;
    public static final int login_qzone = 2131362556;
    public static final int logout_qzone = 2131362557;
    public static final int login_qq = 2131362554;
    public static final int logout_qq = 2131362555;
    public static final int progress_bar_parent=2131362622;
    public static final int search_text=2131362596;
    public static final int section=2131362593;
    public static final int slideBar=2131362598;
    public static final int title=2131362594;
    /**
     * The umeng_socialize_alert_ entries are not in value order: body is 2131362601, footer
     * 2131362602 and button 2131362603, although button is listed between the other two.
     */
    public static final int umeng_socialize_alert_body=2131362601;
    public static final int umeng_socialize_alert_button=2131362603;
    public static final int umeng_socialize_alert_footer=2131362602;
    public static final int umeng_socialize_avatar_imv=2131362584;
    /**
     * The bind_ entries span 2131362604 to 2131362610, with qzone first and cancel last, so a
     * switch on these IDs cannot rely on the alphabetical listing order.
     */
    public static final int umeng_socialize_bind_cancel=2131362610;
    public static final int umeng_socialize_bind_douban=2131362608;
    public static final int umeng_socialize_bind_no_tip=2131362609;
    public static final int umeng_socialize_bind_qzone=2131362604;
    public static final int umeng_socialize_bind_renren=2131362607;
    public static final int umeng_socialize_bind_sina=2131362606;
    public static final int umeng_socialize_bind_tel=2131362605;
    public static final int umeng_socialize_first_area=2131362614;
    public static final int umeng_socialize_first_area_title=2131362613;
    public static final int umeng_socialize_follow=2131362619;
    public static final int umeng_socialize_follow_check=2131362620;
    public static final int umeng_socialize_follow_layout=2131362626;
    public static final int umeng_socialize_full_alert_dialog_divider=2131362617;
    public static final int umeng_socialize_full_alert_dialog_item_icon=2131362586;
    public static final int umeng_socialize_full_alert_dialog_item_status=2131362588;
    public static final int umeng_socialize_full_alert_dialog_item_text=2131362587;
    public static final int umeng_socialize_ic=2131362650;
    public static final int umeng_socialize_line_serach=2131362595;
    public static final int umeng_socialize_list_fds=2131362581;
    public static final int umeng_socialize_list_fds_root=2131362583;
    public static final int umeng_socialize_list_progress=2131362582;
    public static final int umeng_socialize_list_recently_fds_root=2131362580;
    public static final int umeng_socialize_load_error=2131362648;
    /**
     * umeng_socialize_location_ic here, 2131362628, is an element ID. R$drawable has a field of
     * the same name, 2130837672, for the image itself, and the two are not interchangeable.
     */
    public static final int umeng_socialize_location_ic=2131362628;
    public static final int umeng_socialize_location_progressbar=2131362629;
    public static final int umeng_socialize_loginAddr=2131362655;
    public static final int umeng_socialize_loginButton=2131362654;
    public static final int umeng_socialize_loginNm=2131362652;
    public static final int umeng_socialize_login_switch=2131362653;
    public static final int umeng_socialize_platforms_lv=2131362591;
    public static final int umeng_socialize_platforms_lv_second=2131362592;
    public static final int umeng_socialize_post_fetch_image=2131362636;
    public static final int umeng_socialize_progress=2131362599;
    public static final int umeng_socialize_second_area=2131362616;
    public static final int umeng_socialize_second_area_title=2131362615;
    public static final int umeng_socialize_share_area=2131362656;
    public static final int umeng_socialize_share_at=2131362630;
    public static final int umeng_socialize_share_bottom_area=2131362625;
    public static final int umeng_socialize_share_config_area=2131362658;
    public static final int umeng_socialize_share_edittext=2131362634;
    public static final int umeng_socialize_share_info=2131362590;
    public static final int umeng_socialize_share_location=2131362627;
    public static final int umeng_socialize_share_previewImg=2131362631;
    public static final int umeng_socialize_share_previewImg_progressbar=2131362633;
    public static final int umeng_socialize_share_previewImg_remove=2131362632;
    public static final int umeng_socialize_share_root=2131362623;
    public static final int umeng_socialize_share_titlebar=2131362624;
    public static final int umeng_socialize_share_tv=2131362657;
    public static final int umeng_socialize_share_word_num=2131362635;
    public static final int umeng_socialize_shareboard_image=2131362637;
    public static final int umeng_socialize_shareboard_pltform_name=2131362638;
    public static final int umeng_socialize_spinner_img=2131362639;
    public static final int umeng_socialize_spinner_txt=2131362640;
    /**
     * umeng_socialize_switcher, 2131362579, is the lowest value of the upper block.
     */
    public static final int umeng_socialize_switcher=2131362579;
    public static final int umeng_socialize_text_view=2131362585;
    public static final int umeng_socialize_tipinfo=2131362600;
    public static final int umeng_socialize_title=2131362589;
    /**
     * The title bar entries form one run, from leftBt at 2131362641 through middleTv, middle_tab,
     * middle_left, middle_right and rightBt to rightBt_progress at 2131362647.
     */
    public static final int umeng_socialize_title_bar_leftBt=2131362641;
    public static final int umeng_socialize_title_bar_middleTv=2131362642;
    public static final int umeng_socialize_title_bar_middle_tab=2131362643;
    public static final int umeng_socialize_title_bar_rightBt=2131362646;
    public static final int umeng_socialize_title_bar_rightBt_progress=2131362647;
    public static final int umeng_socialize_title_middle_left=2131362644;
    public static final int umeng_socialize_title_middle_right=2131362645;
    public static final int umeng_socialize_title_tv=2131362651;
    public static final int umeng_socialize_titlebar=2131362618;
    public static final int umeng_socialize_ucenter_info=2131362649;
    public static final int umeng_xp_ScrollView=2131362612;
    /**
     * webView, 2131362621, is one of the few unprefixed IDs inside the upper block, sitting
     * between umeng_socialize_follow_check and progress_bar_parent.
     */
    public static final int webView=2131362621;
}
