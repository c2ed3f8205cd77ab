/*
 * Backs the item list of ChoiceDialogFragment with one simple_list_item_1 row per RecordItem,
 * showing its getProdName. The position is the item id.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.model.RecordItem;

import java.util.List;

/**
 * One-line rows showing each orderable device (RecordItem) by its product name.
 */
public class DeviceListAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public DeviceListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list throws here, because the constructor keeps whatever list it is given.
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
        // Rows are reused without a holder, so text1 is looked up again on every bind. The cast
        // requires every element to be a RecordItem.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(((RecordItem) items.get(position)).getProdName());
        return convertView;
    }
}
