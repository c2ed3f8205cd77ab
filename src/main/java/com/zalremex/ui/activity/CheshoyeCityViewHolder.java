/*
 * Caches a row's name TextView so that recycled rows in CheshoyeCityListAdapter skip findViewById.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class CheshoyeCityViewHolder {

	final CheshoyeCityListAdapter adapter;
	
	CheshoyeCityViewHolder(CheshoyeCityListAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView textView;

}
