/*
 * Caches one grid cell's child views so rebinding skips findViewById; the owning adapter is fixed
 * at construction.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    final GridItemAdapter owner;
    TextView titleView;
    TextView statusView;
    ImageView iconView;
    ImageView checkView;
    TextView extraView;

    GridViewHolder(GridItemAdapter outer) {
        owner = outer;
    }
}
