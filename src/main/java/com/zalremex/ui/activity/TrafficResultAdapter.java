/*
 * Supplies traffic record rows to the list on the result screen. Each row shows a 1-based index,
 * name, plate, date and note, plus a value and unit block that is hidden when both are "0". Rows
 * are reused through a holder stored in the view tag, so every bound field is set again on each
 * call.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.TrafficRecord;

import java.util.List;

/**
 * 违章查询结果适配器
 */
public class TrafficResultAdapter extends BaseAdapter
{
	final TrafficQueryResultActivity	activity; 
	private List items;

	public TrafficResultAdapter(TrafficQueryResultActivity activity, List items)
	{
		super();
		this.activity=activity;
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		// A null list counts as empty, and getItem then returns null.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TrafficResultViewHolder viewHolder = null;
		if (convertView == null)
		{
			viewHolder = new TrafficResultViewHolder(this);
			// Inflated with no parent, so the layout's root layout parameters are not applied
			// here.
			convertView = View.inflate(activity, R.layout.adapter_traffic_result_item, null);
			viewHolder.indexText = (TextView) convertView.findViewById(R.id.tv_index);
			viewHolder.extraLayout = (LinearLayout) convertView.findViewById(R.id.ll_extra);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
			viewHolder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			viewHolder.plateText = (TextView) convertView.findViewById(R.id.tv_plate);
			viewHolder.noteText = (TextView) convertView.findViewById(R.id.tv_info);
			
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (TrafficResultViewHolder) convertView.getTag();
		}
		
		TrafficRecord item = (TrafficRecord) items.get(position);
		// The index shown is position plus one, so position 0 is displayed as 1.
		viewHolder.indexText.setText((position + 1) + "");
		viewHolder.nameText.setText(item.getName());
		viewHolder.plateText.setText(item.getPlate());
		// getValue and getUnit must not return null here, because equals is called on them
		// directly.
		if (item.getValue().equals("0") && item.getUnit().equals("0"))
		{
			viewHolder.extraLayout.setVisibility(View.GONE);
		}
		else
		{
			// Visibility is set in both branches because a recycled row may still carry the hidden
			// state from another record.
			viewHolder.extraLayout.setVisibility(View.VISIBLE);
			viewHolder.valueText.setText(item.getValue());
			viewHolder.unitText.setText(item.getUnit());
		}
		viewHolder.dateText.setText(item.getDate());
		viewHolder.noteText.setText(item.getNote());
		return convertView;
	}

}
