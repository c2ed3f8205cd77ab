package com.zalremex;

/**
 * Wrapper class for the resources directory.
 */
public final class R {
  /**
   * The Class Animation.
   */
  public static final class anim {
    /**
     * The Constant enter_anim.
     */
    public static final int enter_anim = 2131034112;

    /**
     * The Constant exit_anim.
     */
    public static final int exit_anim = 2131034113;

    /**
     * The Constant infinite_rotate.
     */
    public static final int infinite_rotate = 2131034114;

    /**
     * The Constant loding.
     */
    public static final int loding = 2131034115;
    public static final int main = 2131034116;

    /**
     * The Constant pull_refresh_rotate.
     */
    public static final int pull_refresh_rotate = 2131034117;

    /**
     * The Constant reverse_anim.
     */
    public static final int reverse_anim = 2131034118;

    /**
     * The Constant rotate.
     */
    public static final int rotate = 2131034119;

    /**
     * The Constant rotate_loading.
     */
    public static final int rotate_loading = 2131034120;

    /**
     * The Constant rotating.
     */
    public static final int rotating = 2131034121;

    /**
     * The Constant slide_in.
     */
    public static final int slide_in = 2131034122;

    /**
     * The Constant slide_out.
     */
    public static final int slide_out = 2131034123;

    /**
     * The Constant slide_right_in.
     */
    public static final int slide_right_in = 2131034124;

    /**
     * The Constant slide_right_out.
     */
    public static final int slide_right_out = 2131034125;

    /**
     * The Constant translate.
     */
    public static final int translate = 2131034126;

    /**
     * The Constant umeng_socialize_fade_in.
     */
    public static final int umeng_socialize_fade_in = 2131034127;

    /**
     * The Constant umeng_socialize_fade_out.
     */
    public static final int umeng_socialize_fade_out = 2131034128;

    /**
     * The Constant umeng_socialize_shareboard_animation_in.
     */
    public static final int umeng_socialize_shareboard_animation_in = 2131034129;

    /**
     * The Constant umeng_socialize_shareboard_animation_out.
     */
    public static final int umeng_socialize_shareboard_animation_out = 2131034130;

    /**
     * The Constant umeng_socialize_slide_in_from_bottom.
     */
    public static final int umeng_socialize_slide_in_from_bottom = 2131034131;

    /**
     * The Constant umeng_socialize_slide_out_from_bottom.
     */
    public static final int umeng_socialize_slide_out_from_bottom = 2131034132;
  }

  /** The Class Array. */
  public static final class array {
    /**
     * The Constant activity_main_tab_txt.
     */
    public static final int activity_main_tab_txt = 2131230720;

    /**
     * The Constant activity_main_title_txt.
     */
    public static final int activity_main_title_txt = 2131230721;

    /** The Constant anhui_province_item. */
    public static final int anhui_province_item = 2131230722;

    /** The Constant aomen_province_item. */
    public static final int aomen_province_item = 2131230723;

    /** The Constant beijin_province_item. */
    public static final int beijin_province_item = 2131230724;

    /**
     * The Constant chemi_life_funcs_name.
     */
    public static final int chemi_life_funcs_name = 2131230725;

    /**
     * The Constant chemi_life_servie_icons.
     */
    public static final int chemi_life_servie_icons = 2131230726;

    /**
     * The Constant chemi_life_servie_txt.
     */
    public static final int chemi_life_servie_txt = 2131230727;

    /**
     * The Constant chemi_manager_service_icons.
     */
    public static final int chemi_manager_service_icons = 2131230728;

    /**
     * The Constant chemi_manager_service_txt.
     */
    public static final int chemi_manager_service_txt = 2131230729;

    /** The Constant chongqing_province_item. */
    public static final int chongqing_province_item = 2131230730;

    /** The Constant city_all. */
    public static final int city_all = 2131230731;

    /**
     * The Constant device_order_states_array.
     */
    public static final int device_order_states_array = 2131230732;

    /** The Constant fujian_province_item. */
    public static final int fujian_province_item = 2131230733;

    /** The Constant gansu_province_item. */
    public static final int gansu_province_item = 2131230734;

    /** The Constant guangdong_province_item. */
    public static final int guangdong_province_item = 2131230735;

    /** The Constant guangxi_province_item. */
    public static final int guangxi_province_item = 2131230736;

    /** The Constant guizhou_province_item. */
    public static final int guizhou_province_item = 2131230737;

    /** The Constant hainan_province_item. */
    public static final int hainan_province_item = 2131230738;

    /** The Constant heibei_province_item. */
    public static final int heibei_province_item = 2131230739;

    /** The Constant heilongjiang_province_item. */
    public static final int heilongjiang_province_item = 2131230740;

    /** The Constant henan_province_item. */
    public static final int henan_province_item = 2131230741;

    /** The Constant hongkong_province_item. */
    public static final int hongkong_province_item = 2131230742;

    /** The Constant hubei_province_item. */
    public static final int hubei_province_item = 2131230743;

    /** The Constant hunan_province_item. */
    public static final int hunan_province_item = 2131230744;

    /** The Constant jiangsu_province_item. */
    public static final int jiangsu_province_item = 2131230745;

    /** The Constant jiangxi_province_item. */
    public static final int jiangxi_province_item = 2131230746;

    /** The Constant jilin_province_item. */
    public static final int jilin_province_item = 2131230747;

    /** The Constant liaoning_province_item. */
    public static final int liaoning_province_item = 2131230748;

    /** The Constant msg_prompt_type. */
    public static final int msg_prompt_type = 2131230749;

    /** The Constant mycar_boardModel. */
    public static final int mycar_boardModel = 2131230750;

    /** The Constant mycar_color. */
    public static final int mycar_color = 2131230751;

    /** The Constant mycar_exhaust. */
    public static final int mycar_exhaust = 2131230752;

    /**
     * The Constant mycar_fuel_type.
     */
    public static final int mycar_fuel_type = 2131230753;

    /** The Constant neimenggu_province_item. */
    public static final int neimenggu_province_item = 2131230754;

    /**
     * The Constant new_order_states_array.
     */
    public static final int new_order_states_array = 2131230755;

    /** The Constant ningxia_province_item. */
    public static final int ningxia_province_item = 2131230756;

    /**
     * The Constant order_states_array.
     */
    public static final int order_states_array = 2131230757;

    /** The Constant province_item. */
    public static final int province_item = 2131230758;

    /** The Constant qinghai_province_item. */
    public static final int qinghai_province_item = 2131230759;

    /** The Constant shandong_province_item. */
    public static final int shandong_province_item = 2131230760;

    /** The Constant shanghai_province_item. */
    public static final int shanghai_province_item = 2131230761;

    /** The Constant shanxi1_province_item. */
    public static final int shanxi1_province_item = 2131230762;

    /** The Constant shanxi2_province_item. */
    public static final int shanxi2_province_item = 2131230763;

    /** The Constant sichuan_province_item. */
    public static final int sichuan_province_item = 2131230764;

    /** The Constant taiwan_province_item. */
    public static final int taiwan_province_item = 2131230765;

    /** The Constant tianjin_province_item. */
    public static final int tianjin_province_item = 2131230766;

    /**
     * The Constant xinjiang_province_item.
     */
    public static final int xinjiang_province_item = 2131230767;

    /** The Constant xizang_province_item. */
    public static final int xizang_province_item = 2131230768;

    /** The Constant yunnan_province_item. */
    public static final int yunnan_province_item = 2131230769;

    /** The Constant zhejiang_province_item. */
    public static final int zhejiang_province_item = 2131230770;
  }

  /** The Class Attr. */
  public static final class attr {
    /**
     * The Constant SwipeBackLayoutStyle.
     */
    public static final int SwipeBackLayoutStyle = 2130771968;

    /**
     * The Constant border_color.
     */
    public static final int border_color = 2130771970;

    /**
     * The Constant border_width.
     */
    public static final int border_width = 2130771969;

    /** The Constant contentView. */
    public static final int contentView = 2130771973;

    /**
     * The Constant edge_flag.
     */
    public static final int edge_flag = 2130771977;

    /**
     * The Constant edge_size.
     */
    public static final int edge_size = 2130771976;

    /** The Constant headerView. */
    public static final int headerView = 2130771972;

    /**
     * The Constant isHeaderParallax.
     */
    public static final int isHeaderParallax = 2130771975;

    /** The Constant maskColor. */
    public static final int maskColor = 2130771971;

    /**
     * The Constant shadow_bottom.
     */
    public static final int shadow_bottom = 2130771980;

    /**
     * The Constant shadow_left.
     */
    public static final int shadow_left = 2130771978;

    /**
     * The Constant shadow_right.
     */
    public static final int shadow_right = 2130771979;

    /** The Constant zoomView. */
    public static final int zoomView = 2130771974;
  }

  /** The Class Color. */
  public static final class color {

    /** The Constant contents_text. */
    public static final int contents_text = 2131296367;

    /** The Constant GreyWhite_has_alpha. */
    public static final int GreyWhite_has_alpha = 2131296256;

    /** The Constant a0white. */
    public static final int a0white = 2131296257;

    /** The Constant a3a3a3. */
    public static final int a3a3a3 = 2131296258;
    public static final int abc995 = 2131296259;

    /** The Constant action_bar_tittle_color_555555. */
    public static final int action_bar_tittle_color_555555 = 2131296260;
    public static final int b2000000 = 2131296261;
    public static final int b2white = 2131296262;
    public static final int b4edbc = 2131296263;
    public static final int b8b8b8 = 2131296264;
    public static final int base_bg = 2131296265;
    public static final int bg_color = 2131296266;
    public static final int bg_default = 2131296267;

    /** The Constant black. */
    public static final int black = 2131296268;
    public static final int black_00 = 2131296269;
    public static final int black_20 = 2131296270;
    public static final int black_30 = 2131296271;
    public static final int black_50 = 2131296272;
    public static final int black_60 = 2131296273;
    public static final int black_80 = 2131296274;
    public static final int black_90 = 2131296275;
    public static final int black_four_blue_transparent = 2131296276;
    public static final int black_four_transparent = 2131296277;
    public static final int black_more_half = 2131296278;
    public static final int bt_normal = 2131296279;
    public static final int bt_pressed = 2131296280;
    public static final int bt_wtite_shape = 2131296281;
    public static final int btn_press_color = 2131296282;
    public static final int btn_unpress_color = 2131296283;
    public static final int c4f0ca = 2131296284;
    public static final int ccwhite = 2131296285;
    public static final int colorAccent = 2131296286;
    public static final int colorPrimary = 2131296287;
    public static final int colorPrimaryDark = 2131296288;
    public static final int color_0074a0 = 2131296289;
    public static final int color_0079ff = 2131296290;
    public static final int color_0098dd = 2131296291;
    public static final int color_00c4ff = 2131296292;
    public static final int color_00d446 = 2131296293;
    public static final int color_01be21 = 2131296294;
    public static final int color_038988 = 2131296295;
    public static final int color_03de9a = 2131296296;
    public static final int color_04d151 = 2131296297;
    public static final int color_050dbdbb = 2131296298;
    public static final int color_068f8d = 2131296299;
    public static final int color_069290 = 2131296300;
    public static final int color_089f9d = 2131296301;
    public static final int color_0aa3a0 = 2131296302;
    public static final int color_0aa4e7 = 2131296303;
    public static final int color_0dbdbb = 2131296304;
    public static final int color_0ecdcd = 2131296305;
    public static final int color_15ce = 2131296306;
    public static final int color_181818 = 2131296307;
    public static final int color_202020 = 2131296308;
    public static final int color_20ce = 2131296309;
    public static final int color_212121 = 2131296310;
    public static final int color_26cecece = 2131296311;
    public static final int color_330dbdbb = 2131296312;
    public static final int color_333333 = 2131296313;
    public static final int color_4cffffff = 2131296314;
    public static final int color_4s_d = 2131296315;
    public static final int color_5004f151 = 2131296316;
    public static final int color_50717269 = 2131296317;
    public static final int color_50d2c2 = 2131296318;
    public static final int color_56ae2e = 2131296319;
    public static final int color_585858 = 2131296320;
    public static final int color_666666 = 2131296321;
    public static final int color_66f56050 = 2131296322;
    public static final int color_66ffffff = 2131296323;
    public static final int color_67b245 = 2131296324;
    public static final int color_7a7a7a = 2131296325;
    public static final int color_7d7d7d = 2131296326;
    public static final int color_8c8c8c = 2131296327;
    public static final int color_949494 = 2131296328;
    public static final int color_999999 = 2131296329;
    public static final int color_B0E0E6 = 2131296330;
    public static final int color_a4cd75 = 2131296331;
    public static final int color_aaaaaa = 2131296332;
    public static final int color_aeaeae = 2131296333;
    public static final int color_afafaf = 2131296334;
    public static final int color_azwb = 2131296335;
    public static final int color_black = 2131296336;
    public static final int color_black_d9d9d9 = 2131296337;
    public static final int color_clby = 2131296338;
    public static final int color_cxb = 2131296339;
    public static final int color_d2ccc5 = 2131296340;
    public static final int color_dadada = 2131296341;
    public static final int color_dialog_bt = 2131296342;
    public static final int color_e1dfdf = 2131296343;
    public static final int color_e3e3e3 = 2131296344;
    public static final int color_e5e5e5 = 2131296345;
    public static final int color_e60012 = 2131296346;
    public static final int color_eae9e9 = 2131296347;
    public static final int color_ee6876 = 2131296348;
    public static final int color_eeeeee = 2131296349;
    public static final int color_ef5088 = 2131296350;
    public static final int color_f0f0f0 = 2131296351;
    public static final int color_f1e8e0 = 2131296352;
    public static final int color_f56050 = 2131296353;
    public static final int color_f7f1ec = 2131296354;
    public static final int color_fbf8f6 = 2131296355;
    public static final int color_fd8d81 = 2131296356;
    public static final int color_fdedf0 = 2131296357;
    public static final int color_ff4552 = 2131296358;
    public static final int color_ffaf1a = 2131296359;
    public static final int color_ffcecece = 2131296360;
    public static final int color_gray = 2131296361;
    public static final int color_grid_line = 2131296362;
    public static final int color_list_line = 2131296363;
    public static final int color_main = 2131296364;
    public static final int color_purple_bd6aff = 2131296365;
    public static final int color_red = 2131296366;
    public static final int corner_border_color = 2131296368;
    public static final int csy_bg_body = 2131296369;
    public static final int csy_blue = 2131296370;
    public static final int csy_blue_on = 2131296371;
    public static final int csy_border = 2131296372;
    public static final int csy_green = 2131296373;
    public static final int csy_green_on = 2131296374;
    public static final int csy_hint = 2131296375;
    public static final int csy_label = 2131296376;
    public static final int csy_row_on = 2131296377;
    public static final int csy_text = 2131296378;
    public static final int d2d4d5 = 2131296379;
    public static final int dialog_bg = 2131296380;
    public static final int dialog_pressed_bg_color = 2131296381;
    public static final int dialog_unpressed_bg_color = 2131296382;
    public static final int divider_color = 2131296383;
    public static final int e6333333 = 2131296384;
    public static final int encode_view = 2131296385;
    public static final int f0099e1 = 2131296386;
    public static final int f00ff30 = 2131296387;
    public static final int f01be21 = 2131296388;
    public static final int f0f0f0 = 2131296389;
    public static final int f13932b = 2131296390;
    public static final int f262626 = 2131296391;
    public static final int f3f3f3 = 2131296392;
    public static final int f4bd963 = 2131296393;
    public static final int f4c00ff30 = 2131296394;
    public static final int f4fbbff = 2131296395;
    public static final int f585858 = 2131296396;
    public static final int f636363 = 2131296397;
    public static final int f6b6c6b = 2131296398;
    public static final int f7f000000 = 2131296399;
    public static final int f7f7f7f = 2131296400;
    public static final int f7f9f8 = 2131296401;
    public static final int f828282 = 2131296402;
    public static final int fafafa = 2131296403;
    public static final int fb5551 = 2131296404;
    public static final int fcfcfc = 2131296405;
    public static final int ff00b923 = 2131296406;
    public static final int ff01de2a = 2131296407;
    public static final int ff04d151 = 2131296408;
    public static final int ff0788a6 = 2131296409;
    public static final int ff0a7efc = 2131296410;
    public static final int ff0afb02 = 2131296411;
    public static final int ff111111 = 2131296412;
    public static final int ff1f1f1f = 2131296413;
    public static final int ff212121 = 2131296414;
    public static final int ff288dff = 2131296415;
    public static final int ff292929 = 2131296416;
    public static final int ff2c2c2c = 2131296417;
    public static final int ff2cb828 = 2131296418;
    public static final int ff333333 = 2131296419;
    public static final int ff343434 = 2131296420;
    public static final int ff363636 = 2131296421;
    public static final int ff36ad07 = 2131296422;
    public static final int ff36da74 = 2131296423;
    public static final int ff3fb753 = 2131296424;
    public static final int ff525252 = 2131296425;
    public static final int ff52df87 = 2131296426;
    public static final int ff585858 = 2131296427;
    public static final int ff595959 = 2131296428;
    public static final int ff609f24 = 2131296429;
    public static final int ff6868 = 2131296430;
    public static final int ff6c6c6c = 2131296431;
    public static final int ff6e6e6e = 2131296432;
    public static final int ff7a7a7a = 2131296433;
    public static final int ff7c7c7c = 2131296434;
    public static final int ff8d8d8d = 2131296435;
    public static final int ff90c42f = 2131296436;
    public static final int ff969696 = 2131296437;
    public static final int ff979590 = 2131296438;
    public static final int ff999999 = 2131296439;
    public static final int ffD0D0D0 = 2131296440;
    public static final int ffa6a6a6 = 2131296441;
    public static final int ffa7abab = 2131296442;
    public static final int ffa9a9a9 = 2131296443;
    public static final int ffaaadae = 2131296444;
    public static final int ffb0cf92 = 2131296445;
    public static final int ffbebdbc = 2131296446;
    public static final int ffcacaca = 2131296447;
    public static final int ffcdcdcd = 2131296448;
    public static final int ffd0d0d0 = 2131296449;
    public static final int ffd1d2d2 = 2131296450;
    public static final int ffd8d8d8 = 2131296451;
    public static final int ffdbdbdb = 2131296452;
    public static final int ffdddddd = 2131296453;
    public static final int ffdedede = 2131296454;
    public static final int ffe0e0df = 2131296455;
    public static final int ffe5e5e5 = 2131296456;
    public static final int ffeeeeee = 2131296457;
    public static final int fff1343f = 2131296458;
    public static final int fff3f3f3 = 2131296459;
    public static final int fff65d12 = 2131296460;
    public static final int fff9faf9 = 2131296461;
    public static final int ffff0404 = 2131296462;
    public static final int ffffffff = 2131296463;

    /** The Constant grgray. */
    public static final int grgray = 2131296464;
    public static final int header = 2131296465;

    /** The Constant holo_orange_light. */
    public static final int holo_orange_light = 2131296468;
    public static final int home_bg_light_gray = 2131296469;
    public static final int home_border_dark_gray = 2131296470;
    public static final int home_round_progress_bar_blue = 2131296471;
    public static final int home_round_progress_bar_default_gray = 2131296472;
    public static final int home_text_light_black = 2131296473;
    public static final int home_text_little_dark_black = 2131296474;
    public static final int image_default_bg = 2131296475;

    /** The Constant layoutRipple_color. */
    public static final int layoutRipple_color = 2131296476;

    /** The Constant left_item_color. */
    public static final int left_item_color = 2131296477;

    /** The Constant light. */
    public static final int light = 2131296478;

    /** The Constant light_blue. */
    public static final int light_blue = 2131296479;

    /** The Constant msg_color. */
    public static final int msg_color = 2131296480;

    /** The Constant possible_result_points. */
    public static final int possible_result_points = 2131296482;

    /** The Constant province_line_border. */
    public static final int province_line_border = 2131296483;

    /** The Constant result_image_border. */
    public static final int result_image_border = 2131296484;

    /** The Constant result_minor_text. */
    public static final int result_minor_text = 2131296485;

    /** The Constant result_points. */
    public static final int result_points = 2131296486;

    /** The Constant result_text. */
    public static final int result_text = 2131296487;

    /** The Constant result_view. */
    public static final int result_view = 2131296488;

    /** The Constant sbc_header_text. */
    public static final int sbc_header_text = 2131296489;

    /** The Constant sbc_header_view. */
    public static final int sbc_header_view = 2131296490;

    /** The Constant sbc_layout_view. */
    public static final int sbc_layout_view = 2131296491;

    /** The Constant sbc_list_item. */
    public static final int sbc_list_item = 2131296492;

    /** The Constant sbc_page_number_text. */
    public static final int sbc_page_number_text = 2131296493;

    /** The Constant sbc_snippet_text. */
    public static final int sbc_snippet_text = 2131296494;

    /** The Constant share_text. */
    public static final int share_text = 2131296495;

    /** The Constant share_view. */
    public static final int share_view = 2131296496;
    public static final int speed_50 = 2131296497;

    /** The Constant status_text. */
    public static final int status_text = 2131296498;

    /** The Constant status_view. */
    public static final int status_view = 2131296499;

    /** The Constant text_color. */
    public static final int text_color = 2131296501;

    /** The Constant transparent. */
    public static final int transparent = 2131296509;
    public static final int transparent_0afb02 = 2131296510;

    public static final int viewfinder_frame = 2131296524;
    public static final int viewfinder_laser = 2131296525;

    /** The Constant viewfinder_mask. */
    public static final int viewfinder_mask = 2131296526;

    /** The Constant white. */
    public static final int white = 2131296527;

    /** The Constant white_06. */
    public static final int white_06 = 2131296528;

    /** The Constant white_10. */
    public static final int white_10 = 2131296529;

    /** The Constant white_30. */
    public static final int white_30 = 2131296530;

    /** The Constant white_70. */
    public static final int white_70 = 2131296531;

    /** The Constant yellow. */
    public static final int yellow = 2131296532;

    public static final int help_button_view = 2131296466;
    public static final int help_view = 2131296467;
    public static final int not_surance_yellow = 2131296481;

    public static final int surance_blue = 2131296500;
    public static final int tab_main_textcolor_selector=2131296533;
    public static final int tip_dialog_ok_btn_a_color=2131296507;
    public static final int tip_dialog_ok_btn_ina_color=2131296508;
    public static final int text_color_default = 2131296502;
    public static final int textcolor_black = 2131296503;
    public static final int textcolor_green = 2131296504;
    public static final int textcolor_light_grey = 2131296505;
    public static final int textcolor_red = 2131296506;

    //umeng:share
    public static final int umeng_socialize_color_group = 2131296511;
    public static final int umeng_socialize_comments_bg = 2131296512;
    public static final int umeng_socialize_divider = 2131296513;
    public static final int umeng_socialize_edit_bg = 2131296514;
    public static final int umeng_socialize_grid_divider_line = 2131296515;
    public static final int umeng_socialize_list_item_bgcolor = 2131296516;
    public static final int umeng_socialize_list_item_textcolor = 2131296517;
    public static final int umeng_socialize_text_friends_list = 2131296518;
    public static final int umeng_socialize_text_share_content = 2131296519;
    public static final int umeng_socialize_text_time = 2131296520;
    public static final int umeng_socialize_text_title = 2131296521;
    public static final int umeng_socialize_text_ucenter = 2131296522;
    public static final int umeng_socialize_ucenter_bg = 2131296523;
  }

  /** The Class dimen. */
  public static final class dimen {
    /** The Constant activity_horizontal_margin. */
    public static final int activity_horizontal_margin = 2131165184;

    /** The Constant activity_vertical_margin. */
    public static final int activity_vertical_margin = 2131165185;
    public static final int alphabet_size = 2131165186;
    public static final int csy_btn_h = 2131165187;
    public static final int csy_icon_w = 2131165188;
    public static final int csy_item_h = 2131165189;
    public static final int csy_label_ts = 2131165190;
    public static final int csy_label_w = 2131165191;
    public static final int csy_mg = 2131165192;
    public static final int csy_pd = 2131165193;
    public static final int csy_row_h = 2131165194;
    public static final int csy_text_ts = 2131165195;
    public static final int csy_tip_h = 2131165196;
    public static final int csy_tip_ts = 2131165197;
    public static final int csy_title_ts = 2131165198;
    public static final int font_big = 2131165199;
    public static final int font_big_22 = 2131165200;
    public static final int font_default = 2131165201;
    public static final int font_larger = 2131165202;
    public static final int font_little = 2131165203;
    public static final int font_smaller = 2131165204;
    public static final int font_super_big = 2131165205;
    public static final int footer_height = 2131165206;
    public static final int footer_padding = 2131165207;
    public static final int header_height = 2131165208;
    public static final int titleHeight = 2131165209;
    public static final int umeng_socialize_pad_window_height = 2131165210;
    public static final int umeng_socialize_pad_window_width = 2131165211;
  }

}
