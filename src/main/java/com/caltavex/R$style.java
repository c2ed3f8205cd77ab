/*
 * Maps style and theme resource names to integer IDs. An underscore in a field name such as
 * MessengerButton_Blue_Large stands for a dot in the style's resource name, following the Android
 * resource compiler's naming rule.
 */
package com.caltavex;

public final class R$style {
    public static final int AppBaseTheme=2131492864;
    /** Application theme. */
    public static final int AppTheme=2131492865;
    /**
     * Declaration order differs from value order: MessengerButton is 2131492871, its _Blue and
     * _White variants take 2131492872 to 2131492877, and only then does MessengerButtonText begin
     * at 2131492878, running to 2131492884.
     */
    public static final int MessengerButton=2131492871;
    public static final int MessengerButtonText=2131492878;
    public static final int MessengerButtonText_Blue=2131492879;
    public static final int MessengerButtonText_Blue_Large=2131492880;
    public static final int MessengerButtonText_Blue_Small=2131492881;
    public static final int MessengerButtonText_White=2131492882;
    public static final int MessengerButtonText_White_Large=2131492883;
    public static final int MessengerButtonText_White_Small=2131492884;
    public static final int MessengerButton_Blue=2131492872;
    public static final int MessengerButton_Blue_Large=2131492873;
    public static final int MessengerButton_Blue_Small=2131492874;
    public static final int MessengerButton_White=2131492875;
    public static final int MessengerButton_White_Large=2131492876;
    public static final int MessengerButton_White_Small=2131492877;
    /**
     * Theme_UMDefault and Theme_UMDialog are adjacent, at 2131492888 and 2131492889.
     */
    public static final int Theme_UMDefault=2131492888;
    public static final int Theme_UMDialog=2131492889;
    /**
     * The umeng_socialize_ styles run one apart from 2131492909 to 2131492919, the highest values
     * in the class.
     */
    public static final int umeng_socialize_action_bar_item_im=2131492909;
    public static final int umeng_socialize_action_bar_item_tv=2131492910;
    public static final int umeng_socialize_action_bar_itemlayout=2131492911;
    public static final int umeng_socialize_dialog_anim_fade=2131492912;
    public static final int umeng_socialize_dialog_animations=2131492913;
    public static final int umeng_socialize_divider=2131492914;
    public static final int umeng_socialize_edit_padding=2131492915;
    public static final int umeng_socialize_list_item=2131492916;
    public static final int umeng_socialize_popup_dialog=2131492917;
    public static final int umeng_socialize_popup_dialog_anim=2131492918;
    public static final int umeng_socialize_shareboard_animation=2131492919;
}
