/*
 * Shows CodeLabel provinces as rows of ixvavo_citylist_item, with the label as the text and the
 * code as the TextView tag. ProvinceItemClickListener passes that tag on as "province_id". Rows
 * are recycled through a ProvinceViewHolder kept in each view's tag.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.CodeLabel;

import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {

	final Cheshoye_ProvinceListActivity activity;
	
	public ProvinceListAdapter(Cheshoye_ProvinceListActivity activity, List items){
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * This is a raw list: elements must be CodeLabel or the cast in getView throws, and a null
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
		ProvinceViewHolder holder = null;
		// A new row is inflated only when no recycled view is offered; otherwise its holder comes
		// back from the tag.
		if(null==convertView){
			holder = new ProvinceViewHolder(this);
			convertView = View.inflate(activity, R.layout.ixvavo_citylist_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.cityname_tv);
			convertView.setTag(holder);
		}else{
			holder = (ProvinceViewHolder) convertView.getTag();
		}
		CodeLabel codeLabel = (CodeLabel) this.items.get(position);
		holder.textView.setText(codeLabel.getLabel());
		holder.textView.setTag(codeLabel.getCode());
		return convertView;
	}

}
