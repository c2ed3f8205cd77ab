/*
 * Caches the icon, title, address, phone and distance views of one PoiAdapter row, together with
 * the adapter that owns it.
 */
package com.zalremex.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder {
    
    final PoiAdapter owner;
    ImageView iconView; //图标视图
    TextView titleView; // 中心点标题视图
    TextView snippetView; //地址视图
    TextView telView; // 电话视图
    TextView distanceView; //距离视图
    
    PoiViewHolder(PoiAdapter inOwner) {
        this.owner = inOwner;
    }
    
}
