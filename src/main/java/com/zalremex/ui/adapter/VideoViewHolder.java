/*
 * Keeps a video tile's thumbnail, click button, check icon and title so getView and
 * VideoClickListener update the same views.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
	ImageView thumbnail;
	ImageView checkButton;
	ImageView checkIcon;

	public TextView title;

	final VideoGridAdapter owner;

	VideoViewHolder(VideoGridAdapter owner) {
		super();
		this.owner = owner;
	}
}
