/*
 * Shows each element's String.valueOf text in an adpter_txt row. tv_txt is kept in a
 * TextViewHolder set as the row's tag, so recycled rows skip the lookup. A null element shows as
 * "null".
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;

import java.util.List;

/**
 * Rows of plain text, one adpter_txt row per entry.
 */
public class TextListAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public TextListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list is used as given, so a null list throws here.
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
        TextViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adpter_txt, null);
            holder = new TextViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_txt);
            convertView.setTag(holder);
        } else {
            // Reading the tag back assumes the recycled row came from this adapter's own inflation
            // above.
            holder = (TextViewHolder) convertView.getTag();
        }
        holder.textView.setText(String.valueOf(items.get(position)));
        return convertView;
    }
}
