/*
 * Caches a car type row's text view so reused rows skip the lookup.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class CarTypeViewHolder{
	TextView				text;
	final CarTypeAdapter	adapter;
	
	CarTypeViewHolder(CarTypeAdapter adapter){
		this.adapter=adapter;
	}
}
