/*
 * Caches one row's TextView and a fixed reference to the TextListAdapter that created it.
 */
package com.zalremex.ui.adapter;

import android.widget.TextView;

class TextViewHolder {
    final TextListAdapter owner;
    TextView textView;

    TextViewHolder(TextListAdapter outer) {
        owner = outer;
    }
}
