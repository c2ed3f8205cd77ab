/*
 * Shows each order's String.valueOf text in a simple_list_item_1 row. updateItems swaps the whole
 * list and notifies the view, and getCount treats null as empty, so updateItems(null) clears the
 * rows.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One-line rows of the booked orders. A null list shows no rows.
 */
public class OrderAdapter extends BaseAdapter {
    private final Context context;
    private List items;

    public OrderAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(List items) {
        // The caller's list itself is kept, not a copy.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        // A null element shows as "null".
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(items.get(position)));
        return convertView;
    }
}
