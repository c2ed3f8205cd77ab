/*
 * Caches a tip row's name and district views, plus the adapter that created it.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class TipViewHolder {
    TextView nameView;
    TextView districtView;
    final TipAdapter owner;

    TipViewHolder(TipAdapter outer) {
        owner = outer;
    }
}
