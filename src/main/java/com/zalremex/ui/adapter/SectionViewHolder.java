/*
 * Caches a section row's TextView and the adapter that created it.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class SectionViewHolder {
    final SectionAdapter owner;
    TextView textView;

    SectionViewHolder(SectionAdapter outer) {
        owner = outer;
    }
}
