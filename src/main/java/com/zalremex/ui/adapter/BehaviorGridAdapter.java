/*
 * Turns each element of a raw ArrayList into a centred TextView made in code, with no layout file.
 * The position is also the item id.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid cells of the driving-behaviour figures, one centred text per entry.
 */
public class BehaviorGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;

    public BehaviorGridAdapter(Context context, ArrayList items) {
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
        // A recycled cell is cast straight back to TextView. Gravity is only set on creation,
        // since a recycled cell keeps it.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
        }
        // A null element shows as "null".
        cell.setText(String.valueOf(items.get(position)));
        return cell;
    }
}
