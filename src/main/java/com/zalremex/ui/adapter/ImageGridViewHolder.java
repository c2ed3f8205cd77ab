/*
 * Holds a grid tile's thumbnail, click target and check icon, which getView and the click
 * listeners update together.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;

class ImageGridViewHolder {
	ImageView thumbnail;
	ImageView selectButton;
	ImageView checkIcon;
	
	final ImageGridAdapter owner;
	ImageGridViewHolder(ImageGridAdapter owner) {
		super();
		this.owner = owner;
	}
}
