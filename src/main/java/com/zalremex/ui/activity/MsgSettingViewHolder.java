/*
 * Caches one settings row's title text, toggle image and divider, so recycled rows skip the view
 * lookups.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通知提醒设置界面
 *
 */
class MsgSettingViewHolder {
	TextView titleView;
	ImageView toggleView;
	View dividerView;
	
	final MsgPromptSettingActivity activity;
	
	MsgSettingViewHolder(MsgPromptSettingActivity act){
		activity = act;;
	}
}
