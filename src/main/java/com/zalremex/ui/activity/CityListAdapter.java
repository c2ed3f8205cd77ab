/*
 * Shows PlateCity entries as rows of ixvavo_citylist_item, with the city name as the text and
 * getIssuingOrg stored as the TextView tag. CityItemClickListener returns that tag as "carorg".
 * Rows are recycled through a CityViewHolder held in each view's tag.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.PlateCity;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

	final CityListActivity activity;
	
	public CityListAdapter(CityListActivity activity, List items){
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * This is a raw list: elements must be PlateCity or the cast in getView throws, and a null
	 * list shows no rows.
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
		CityViewHolder holder = null;
		if(null==convertView){
			holder = new CityViewHolder(this);
			convertView = View.inflate(activity, R.layout.ixvavo_citylist_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.cityname_tv);
			convertView.setTag(holder);
		}else{
			holder = (CityViewHolder) convertView.getTag();
		}
		PlateCity plateCity = (PlateCity) this.items.get(position);
		holder.textView.setText(plateCity.getCity());
		holder.textView.setTag(plateCity.getIssuingOrg());
		return convertView;
	}

}
