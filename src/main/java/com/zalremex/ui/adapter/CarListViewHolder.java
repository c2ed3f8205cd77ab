/*
 * Caches the label view of one CarListAdapter row together with the adapter that owns it.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class CarListViewHolder {

    final CarListAdapter owner;
    TextView label;

    CarListViewHolder(CarListAdapter inOwner) {
        this.owner = inOwner;
    }

}
