/*
 * Lists the label of each NamedRecord in a simple_list_item_1 row. The row's text1 view is kept in
 * a CarListViewHolder stored as the view tag, so recycled rows skip findViewById. Every element
 * must be a NamedRecord, or the cast throws.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.model.NamedRecord;

import java.util.List;

/**
 * One-line rows showing each NamedRecord's label.
 */
public class CarListAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public CarListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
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
        CarListViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            holder = new CarListViewHolder(this);
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            // Reading the tag back assumes the recycled row was built by this adapter's branch
            // above.
            holder = (CarListViewHolder) convertView.getTag();
        }
        // Only the text is rebound on reuse.
        holder.label.setText(((NamedRecord) items.get(position)).getLabel());
        return convertView;
    }
}
