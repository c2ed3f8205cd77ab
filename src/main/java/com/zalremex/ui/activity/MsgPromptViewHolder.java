/*
 * Caches the five views of one message-prompt row: title, summary, time, icon and unread-count
 * badge.
 */
package com.zalremex.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息提醒界面
 *
 */
class MsgPromptViewHolder {
	TextView titleView;
	TextView summaryView;
	TextView timeView;
	ImageView iconView;
	TextView countView;

	final MsgPromptActivity activity;
	
	MsgPromptViewHolder(MsgPromptActivity act){
		activity = act;;
	}
}
