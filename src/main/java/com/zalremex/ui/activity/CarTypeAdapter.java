/*
 * List adapter for the car type popup. Each row shows a car type item's label and keeps its code
 * as the text view's tag, and rows are reused through a view holder kept in the row's tag.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter{
	final TrafficQueryActivity	activity;
	List											items;

	public CarTypeAdapter(TrafficQueryActivity activity,List items){
		this.activity=activity;
		this.items=items;
	}

	public int getCount(){
		// A null list is treated as empty, so the list shows no rows.
		return items==null? 0:items.size();
	}

	public Object getItem(int index){
		return items==null? null:items.get(index);
	}

	public long getItemId(int index){
		return index;
	}

	public View getView(int index,View convertView,android.view.ViewGroup parent){
		CarTypeViewHolder holder = null;
		if(convertView==null){
			holder = new CarTypeViewHolder(this);
			convertView = View.inflate(activity,R.layout.adapter_city_item,null);
			holder.text = (TextView)convertView.findViewById(R.id.tv_city_item);
			convertView.setTag(holder);
		}else{
			holder = (CarTypeViewHolder)convertView.getTag();
		}
		
		// items must hold car type items; any other element fails this cast.
		CarTypeItem carTypeItem = (CarTypeItem)items.get(index);
		holder.text.setText(carTypeItem.getLabel());
		holder.text.setTag(carTypeItem.getCode());
		return convertView;
	}
}
