/*
 * Lists CarInfo2 order records in rows built from order_car_item. Each row shows the order number,
 * a level name chosen by state, a usage text chosen by product type and a formatted creation time.
 * Rows in state 1 get a remove button whose ItemClickListener reports the row index to the
 * ItemCallback given at construction. getItem and getView both read through getItemAt, and
 * setItems swaps the list and refreshes.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.CarInfo2;

import java.util.List;

public class ItemInfoAdapter extends BaseAdapter {
	private List items;
	private final Context context;
	ItemCallback callback;

	public ItemInfoAdapter(Context context, List items, ItemCallback callback) {
		super();
		this.context = context;
		this.items = items;
		this.callback = callback;
	}

	/**
	 * Returns null when the list is null or empty; otherwise it indexes directly, so an index past
	 * the end throws IndexOutOfBoundsException.
	 */
	public CarInfo2 getItemAt(int index) {
		CarInfo2 model = null;
		if (items != null && items.size() > 0) {
			model = (CarInfo2) items.get(index);
		}
		return model;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * BaseAdapter returns 0 here for every row, so all rows share one recycling pool.
	 */
	@Override
	public int getItemViewType(int id) {
		return super.getItemViewType(id);
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		CarInfo2 model = getItemAt(index);

		ItemInfoViewHolder holder;
		if (convertView == null) {
			holder = new ItemInfoViewHolder(this);
			// Views are found once per inflated row and kept in the holder stored as the tag.
			convertView = View.inflate(context, R.layout.order_car_item, null);
			holder.countLabel = (TextView) convertView.findViewById(R.id.group_count);
			holder.typeLabel = (TextView) convertView.findViewById(R.id.car_type_model);
			holder.icon = (ImageView) convertView.findViewById(R.id.car_image);
			holder.statusLabel = (TextView) convertView.findViewById(R.id.car_online);
			holder.sizeLabel = (TextView) convertView.findViewById(R.id.car_info);
			holder.removeButton = (TextView) convertView.findViewById(R.id.car_remove);
			convertView.setTag(holder);
		} else {
			holder = (ItemInfoViewHolder) convertView.getTag();
		}
		
		// The order number is the single argument to the func_car_type_format string.
		holder.countLabel.setText(context.getResources().getString(R.string.func_car_type_format, model.getOrderNum()));
		// States count from 1: state 1 shows the first array entry, state 3 the third. State 0 or
		// below leaves typeLabel as it was, which on a recycled row is the previous item's text.
		if(model.getState()>0){
			String[] levels = context.getResources().getStringArray(R.array.drive_level_array);
			if(levels!=null && levels.length>0){
				holder.typeLabel.setText(levels[model.getState()-1]);
			}
			
		}
		// Only state-1 items get the remove button. Its listener captures this row's index for the
		// callback.
		if (model.getState() == 1) {
			holder.removeButton.setVisibility(View.VISIBLE);
			holder.removeButton.setOnClickListener(new ItemClickListener(this, index));
		} else {
			holder.removeButton.setVisibility(View.GONE);
		}
		// prodType 1 selects the first usage text; any other value selects the second.
		if (model.getProdType() == 1) {
			holder.statusLabel.setText(context.getString(R.string.func_car_item_use1));
		} else {
			holder.statusLabel.setText(context.getString(R.string.func_car_item_use2));
		}
		// The creation time fills the single argument of the policy info string.
		holder.sizeLabel.setText(context.getResources().getString(R.string.func_car_item_policy_info,model.getCreateTime()));
		return convertView;
	}
}
