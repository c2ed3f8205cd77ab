/*
 * Per-row cache of the TextView found in a CarSeriesAdapter item, kept in the row view's tag.
 */
package com.zalremex.ui.activity;

import android.widget.TextView;

class CarSeriesViewHolder {

    final CarSeriesAdapter adapter;

    TextView textView;

    CarSeriesViewHolder(CarSeriesAdapter adapter) {
        this.adapter = adapter;
    }
}
