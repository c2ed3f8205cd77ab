/*
 * Lists AMap input tips, showing each Tip's name and district in a two-line row. The row's views
 * are cached in a TipViewHolder tag when the row is first inflated.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.zalremex.R;

import java.util.ArrayList;

public class TipAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as passed, not copied; the adapter offers no call to replace it or to notify the
     * list.
     */
    private ArrayList items;

    public TipAdapter(Context context, ArrayList tips) {
        this.context = context;
        this.items = tips;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipViewHolder tipViewHolder = null;
        // Inflation and view lookups happen only for new rows; recycled rows reuse the tag.
        if(convertView == null) {
            tipViewHolder = new TipViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tip, null);
            tipViewHolder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            tipViewHolder.districtView = (TextView) convertView.findViewById(R.id.district_view);
            convertView.setTag(tipViewHolder);
        } else {
            tipViewHolder = (TipViewHolder) convertView.getTag();
        }
        // Items must be Tip instances; each bind casts the entry twice.
        tipViewHolder.districtView.setText(((Tip) items.get(position)).getDistrict());
        tipViewHolder.nameView.setText(((Tip) items.get(position)).getName());

        return convertView;
    }
}
