/*
 * Caches the view lookups for one message-detail row: the time title, the three alternative
 * layouts (picture, action, plain text) and the text and image views inside them.
 */
package com.zalremex.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MsgDetailViewHolder {
	TextView titleView;
	
	TextView subtitleView;
	TextView contentView;
	ImageView iconView;

	RelativeLayout singleLayout;
	RelativeLayout actionLayout;
	RelativeLayout textLayout;
	TextView singleTextView;
	
	TextView dateView;
	TextView actionView;
	TextView detailView;
	
	final MsgPromptDetailsActivity activity;
	
	MsgDetailViewHolder(MsgPromptDetailsActivity act){
		activity = act;
	}
}
