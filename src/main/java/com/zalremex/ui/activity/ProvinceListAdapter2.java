/*
 * A null item list gives an empty list. setItems swaps the list without notifying, so callers must
 * call notifyDataSetChanged themselves. Rows reuse convertView when one is given and only set the
 * province name, and each id is its position.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.PlateInfo;

import java.util.List;

/**
 * Adapter for the PlateInfo provinces of ProvinceListActivity; shows each province name.
 */
public class ProvinceListAdapter2 extends BaseAdapter {

	final ProvinceListActivity activity;
	List items = null;

	public ProvinceListAdapter2(ProvinceListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.ixvavo_citylist_item, null);
		}
		((TextView) convertView.findViewById(R.id.cityname_tv)).setText(((PlateInfo) items.get(position)).getProvince());
		return convertView;
	}

}
