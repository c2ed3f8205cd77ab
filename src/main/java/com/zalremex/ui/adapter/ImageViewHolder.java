/*
 * Caches the four child views of one shop-list row for reuse across binds; the creating adapter is
 * fixed at construction.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageViewHolder {
    public TextView shortNameView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    final ImageListAdapter owner;

    ImageViewHolder(ImageListAdapter outer) {
        owner = outer;
    }
}
