/*
 * Caches the six widgets of an order row and its owning adapter so getView fills them without
 * repeated lookups.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemInfoViewHolder {

	public TextView countLabel;
	
	public TextView typeLabel;
	
	public ImageView icon;
	
	public TextView statusLabel;
	
	public TextView sizeLabel;
	
	/** 删除按钮 */
	public TextView removeButton;

	final ItemInfoAdapter owner;

	ItemInfoViewHolder(ItemInfoAdapter owner) {
		super();
		this.owner = owner;
	}
}
