/*
 * Adapter over a caller-supplied list whose items are shown as text in section-style rows. It
 * reports two view types and marks position 1 as pinned for the pinned-section list.
 * getItemViewType gives 0 for every position, so each row is inflated from the first section
 * layout.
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

import java.util.ArrayList;
import java.util.HashMap;

class LetterSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    final SelectCarBrandActivity2 activity;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    private ArrayList items;

    /**
     * Public raw map; readers cast its values themselves.
     */
    public HashMap letterIndex;

    public LetterSectionAdapter(SelectCarBrandActivity2 activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.letterIndex = letterIndex;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must not be null, because count and lookup read it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // The list needs this to cover every value getItemViewType can return, which here is 0
        // only.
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
        // Only the row at index 1 counts as pinned, whatever it holds.
        return position == 1;
    }

    @SuppressWarnings("unused")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterSectionViewHolder viewHolder = null;
        switch (getItemViewType(position)) {
            case 0:
                // With no recycled view, the layout is inflated once and its TextView is cached in
                // the tag. Recycled views reuse that holder.
                if (convertView == null) {
                    viewHolder = new LetterSectionViewHolder(this);
                    // With a null parent, the list does not apply the root layout parameters from
                    // the XML.
                    convertView = inflater.inflate(R.layout.layout_list_item_section, null);
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.item_section_textview);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (LetterSectionViewHolder) convertView.getTag();
                }
                // Each item must be a CharSequence such as a String, or the cast throws
                // ClassCastException. The text is set on both new and recycled rows.
                viewHolder.textView.setText((CharSequence) items.get(position));
                break;
            case 1:
                if (convertView == null) {
                    viewHolder = new LetterSectionViewHolder(this);
                    convertView = inflater.inflate(R.layout.layout_list_item_section_1, null);
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.item_section_textview_1);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (LetterSectionViewHolder) convertView.getTag();
                }
                break;
            default:
                break;
        }
        return convertView;
    }

}
