/*
 * Caches a row's name TextView so recycled rows skip findViewById.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class GoodsTypeViewHolder
{
	final GoodsTypeAdapter	owner;
	TextView				nameView;

	GoodsTypeViewHolder(GoodsTypeAdapter adapter)
	{
		owner = adapter;
	}
}
