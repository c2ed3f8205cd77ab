/*
 * Caches the five child views of a status row so each bind skips lookups; its adapter is fixed at
 * construction.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StatusViewHolder {
    public TextView headerView;
    public TextView statusView;
    public ImageView iconView;
    public TextView actionView;
    public TextView footerView;
    final StatusListAdapter owner;

    StatusViewHolder(StatusListAdapter outer) {
        owner = outer;
    }
}
