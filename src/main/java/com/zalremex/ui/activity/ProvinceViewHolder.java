/*
 * Caches a row's name TextView so that recycled rows in ProvinceListAdapter skip findViewById.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class ProvinceViewHolder {

	final ProvinceListAdapter adapter;
	
	ProvinceViewHolder(ProvinceListAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView textView;

}
