/*
 * Caches a row's name TextView so that recycled rows in CityListAdapter skip findViewById.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class CityViewHolder {

	final CityListAdapter adapter;
	
	CityViewHolder(CityListAdapter adapter){
		this.adapter = adapter;
	}

	TextView textView;

}
