/*
 * Shows a list of CodeLabel entries as rows of ixvavo_citylist_item, with the label as the text
 * and the code stored as the TextView tag. CheshoyeCityItemClickListener reads that tag back on a
 * tap. Rows are recycled through a CheshoyeCityViewHolder kept in each view's tag.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.CodeLabel;

import java.util.List;

public class CheshoyeCityListAdapter extends BaseAdapter {

	final Cheshoye_CityListActivity activity;
	
	public CheshoyeCityListAdapter(Cheshoye_CityListActivity activity, List items){
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * This is a raw list: every element must be a CodeLabel or the cast in getView throws, and a
	 * null list shows no rows.
	 */
	List items = null;
	
	@Override
	public int getCount() {
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items==null?null:items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheshoyeCityViewHolder holder = null;
		if(null==convertView){
			holder = new CheshoyeCityViewHolder(this);
			convertView = View.inflate(activity, R.layout.ixvavo_citylist_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.cityname_tv);
			convertView.setTag(holder);
		}else{
			holder = (CheshoyeCityViewHolder) convertView.getTag();
		}
		CodeLabel codeLabel = (CodeLabel) this.items.get(position);
		holder.textView.setText(codeLabel.getLabel());
		holder.textView.setTag(codeLabel.getCode());
		return convertView;
	}

}
