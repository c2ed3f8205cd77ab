/*
 * Adapter that shows each detail row's modelDetail text, reading the activity's detailItems
 * directly so changes appear after notifyDataSetChanged. It reports two view types and marks
 * position 1 as pinned for the pinned-section list. getItemViewType returns 0 for every position,
 * so each row is built from the first section layout.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.ui.view.PinnedSectionListView;

class CarSeriesAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    final SelectCarBrandActivity2 activity;
    private LayoutInflater inflater;

    public CarSeriesAdapter(SelectCarBrandActivity2 activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing shows until detailItems is set.
        return activity.detailItems != null ? activity.detailItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The list only asks for positions below getCount, so the index stays within detailItems.
        return activity.detailItems.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // This must be at least the number of distinct values getItemViewType returns, and those
        // values must lie in 0..1 for view recycling.
        return 2;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Pinning depends only on the index, so whichever row sits at position 1 is treated as
        // pinned.
        return position == 1;
    }

    @SuppressWarnings("unused")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarSeriesViewHolder viewHolder = null;
        switch (getItemViewType(position)) {
            case 0:
                // With no recycled view, the layout is inflated and its TextView is cached in the
                // view's tag. A recycled view reuses the cached holder instead of searching again.
                if (convertView == null) {
                    viewHolder = new CarSeriesViewHolder(this);
                    // With a null parent, the list does not apply the root layout parameters from
                    // the XML.
                    convertView = inflater.inflate(R.layout.layout_list_item_section, null);
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.item_section_textview);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CarSeriesViewHolder) convertView.getTag();
                }
                // The text is set on both new and recycled views, so a recycled row never keeps
                // the previous row's text.
                viewHolder.textView.setText(activity.detailItems.get(position).modelDetail);
                break;
            case 1:
                if (convertView == null) {
                    viewHolder = new CarSeriesViewHolder(this);
                    convertView = inflater.inflate(R.layout.layout_list_item_section_1, null);
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.item_section_textview_1);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CarSeriesViewHolder) convertView.getTag();
                }
                break;
            default:
                break;
        }
        return convertView;
    }
}
