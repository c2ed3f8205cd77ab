/*
 * Binds ShopItem entries to one-line rows that show each address. The row layout is inflated only
 * when no recycled view is given, and its TextView is cached in a SectionViewHolder tag.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.ShopItem;
import com.zalremex.ui.view.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;

/**
 * Shows each ShopItem's address in a single row layout. It takes part in the pinned-section contract
 * but pins nothing.
 */
public class SectionAdapter extends BaseAdapter implements PinnedSectionListAdapter {

    private Context context;
    private ArrayList items;

    public SectionAdapter(Context context, ArrayList shopItems) {
        this.context = context;
        this.items = shopItems;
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
    public boolean isItemViewTypePinned(int position) {
        // The parameter is a view type, not a position; every type answers false, so no row is
        // pinned.
        return false;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter's default getItemViewType returns 0 for every row, so all rows share one
        // recycling pool.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder sectionViewHolder = null;
        if (convertView == null) {
            sectionViewHolder = new SectionViewHolder(this);
            // The inflater is looked up from the context each time a new row is created.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_section_layout, null);
            sectionViewHolder.textView = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) convertView.getTag();
        }
        // Items must be ShopItem instances, or the cast fails.
        sectionViewHolder.textView.setText(((ShopItem) items.get(position)).getAddress());

        return convertView;
    }
}
