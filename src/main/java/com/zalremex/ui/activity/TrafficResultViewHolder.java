/*
 * Caches the text views and the value-and-unit layout of one result row, so rebinding a reused row
 * skips view lookups.
 */
package com.zalremex.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class TrafficResultViewHolder
{
	TextView	indexText;
	LinearLayout	extraLayout;
	TextView	nameText;
	TextView	valueText;
	TextView	unitText;
	TextView	dateText;
	TextView	plateText;
	TextView	noteText;
	final TrafficResultAdapter	adapter;
	
	TrafficResultViewHolder(TrafficResultAdapter adapter){
		this.adapter=adapter;
	}
}
