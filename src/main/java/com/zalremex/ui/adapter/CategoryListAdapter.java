/*
 * Backs a sectioned list of CityIndexItem rows. Each row's getCount() value picks its layout: 0
 * inflates a name row, and 1 inflates a letter header that the pinned-section list holds at the
 * top. getView asks getItemViewType first. The list hands back only recycled views of the same
 * type, so the CategoryViewHolder read from the tag matches the layout being filled.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.CityIndexItem;
import com.zalremex.ui.view.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 带分组标题的列表适配器，类型 1 为固定的分组标题
 * 
 */
public class CategoryListAdapter extends BaseAdapter implements PinnedSectionListAdapter {
	private final static int RES_COUNT = 2;
	/**
	 * Letter-to-position map passed in by the caller; this adapter only stores it.
	 */
	public HashMap letterPositionMap;
	private ArrayList items;
	private LayoutInflater inflater;

	public CategoryListAdapter(Context context, ArrayList items, HashMap indexMapItem) {
		this.items = items;
		letterPositionMap = indexMapItem;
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
	public int getItemViewType(int position) {
		// The item's count field is used as the view type. It must stay below getViewTypeCount(),
		// so only 0 or 1 are valid. A header item with count 1, for example, becomes a pinned row.
		return ((CityIndexItem) items.get(position)).getCount();
	}

	@Override
	public int getViewTypeCount() {
		return RES_COUNT;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		CategoryViewHolder holder = null;
		switch (type) {
		case 0:
			if (convertView == null) {
				holder = new CategoryViewHolder();
				// The holder is built once per newly inflated view and read back from the tag on
				// later binds.
				convertView = inflater.inflate(R.layout.common_child_item, null);
				holder.label = (TextView) convertView.findViewById(R.id.item_name);
				convertView.setTag(holder);
			} else {
				holder = (CategoryViewHolder) convertView.getTag();
			}
			holder.label.setText(((CityIndexItem) items.get(position)).getName());
			break;
		case 1:
			if (convertView == null) {
				holder = new CategoryViewHolder();
				convertView = inflater.inflate(R.layout.common_child_header, null);
				holder.label = (TextView) convertView.findViewById(R.id.header_name);
				convertView.setTag(holder);
			} else {
				holder = (CategoryViewHolder) convertView.getTag();
			}
			holder.label.setText(((CityIndexItem) items.get(position)).getLetter());
			break;
		}
		return convertView;
	}
}
