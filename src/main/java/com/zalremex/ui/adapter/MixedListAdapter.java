/*
 * Feeds a pinned-section list from a flat list of CarEntry objects, where each entry's rank picks
 * its row kind. Rank 0 rows show a car name. Rank 1 rows show an initial and are the ones the list
 * pins. Each kind inflates its own layout and keeps its TextView in a MixedListViewHolder tag. The
 * letter-to-position map passed in is stored as given in a public field.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.CarEntry;
import com.zalremex.ui.view.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MixedListAdapter extends BaseAdapter implements PinnedSectionListAdapter {

    public HashMap letterIndex;
    private ArrayList items;
    private LayoutInflater inflater;

    public MixedListAdapter(Context context, ArrayList cars, HashMap sectionedPositions) {
        this.items = cars;
        this.letterIndex = sectionedPositions;
        inflater = LayoutInflater.from(context);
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
    public boolean isItemViewTypePinned(int viewType) {
        // Only type 1, the header rows, is pinned.
        return viewType == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Rank doubles as the view type, so it must be 0 or 1, because Android requires view types
        // from zero up to below getViewTypeCount.
        return ((CarEntry) items.get(position)).getRank();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView recycles views per type, so a convertView reaching a branch was built by that
        // same branch and its tag holds the matching holder.
        switch (getItemViewType(position)) {
            case 0:
                MixedListViewHolder car = null;
                if (convertView == null) {
                    car = new MixedListViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_section_layout, null);
                    car.textView = (TextView) convertView.findViewById(R.id.textview);
                    convertView.setTag(car);
                } else {
                    car = (MixedListViewHolder) convertView.getTag();
                }
                // Car rows show the name.
                car.textView.setText(((CarEntry) items.get(position)).getName());
                break;
            case 1:
                MixedListViewHolder section = null;
                if (convertView == null) {
                    section = new MixedListViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_section_char_layout, null);
                    section.textView = (TextView) convertView.findViewById(R.id.textchar);
                    convertView.setTag(section);
                } else {
                    section = (MixedListViewHolder) convertView.getTag();
                }
                // Header rows show the entry's initial.
                section.textView.setText(((CarEntry) items.get(position)).getInitial());
                break;
        }
        return convertView;
    }
}
