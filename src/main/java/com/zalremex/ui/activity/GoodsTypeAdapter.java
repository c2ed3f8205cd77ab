/*
 * Feeds the goods-type pop-up list on the install screen, one text row per GoodsTypeItem. Rows are
 * inflated once and reused through a GoodsTypeViewHolder stored as the view's tag. Each row shows
 * the item's name and carries its code as the TextView's tag.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;

import java.util.List;

public class GoodsTypeAdapter extends BaseAdapter
{

	final InstallActivity	activity;
	List					items;

	public GoodsTypeAdapter(InstallActivity context, List items)
	{
		this.activity = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list view asks for no rows and getView is not
		// reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Positions are not range-checked, so any position from 0 to getCount() - 1 is valid.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position itself, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View convertView = view;
		GoodsTypeViewHolder holder;
		// A new row is built only when there is no recycled view; a recycled view already carries
		// its holder in the tag.
		if (convertView == null)
		{
			holder = new GoodsTypeViewHolder(this);
			convertView = View.inflate(activity, R.layout.poplist_install_goods_type, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_select_item);
			convertView.setTag(holder);
		} else
		{
			holder = (GoodsTypeViewHolder) convertView.getTag();
		}

		// Every element must be a GoodsTypeItem, or this cast throws.
		GoodsTypeItem mainMenuInfo = (GoodsTypeItem) items.get(position);
		holder.nameView.setText(mainMenuInfo.getName());
		// The code rides on the view as its tag, so a click can read it back without a second
		// lookup.
		holder.nameView.setTag(mainMenuInfo.getCode());

		return convertView;
	}

}
