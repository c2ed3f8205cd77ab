/*
 * Caches the single TextView of either row kind; the adapter is fixed at construction.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class MixedListViewHolder {
    final MixedListAdapter owner;
    TextView textView;

    MixedListViewHolder(MixedListAdapter outer) {
        owner = outer;
    }
}
