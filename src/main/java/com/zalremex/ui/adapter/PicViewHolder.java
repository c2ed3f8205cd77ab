/*
 * Caches the check, photo, delete and name views of one PicGridAdapter cell, so getView and
 * PhotoClickListener can update them without lookups.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PicViewHolder {

    final PicGridAdapter owner;
    ImageView checkView;//选择视图
    ImageView photoView;//预览图
    ImageView deleteView;
    public TextView nameView;

    PicViewHolder(PicGridAdapter inOwner) {
        this.owner = inOwner;
    }

}
