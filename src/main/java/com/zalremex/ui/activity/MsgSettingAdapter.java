/*
 * Lists the notification settings: each row shows a title from the activity's settingItems and a
 * toggle image that reflects a boolean preference. Rows 0 to 3 each map to their own key, and a
 * SettingToggleListener flips that key and redraws the list through the activity's adapter.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.PrefsUtil;

class MsgSettingAdapter extends BaseAdapter {
	
	final MsgPromptSettingActivity activity;
	
	MsgSettingAdapter(MsgPromptSettingActivity act){
		activity = act;
	}
	
	@Override
	public int getCount() {
		// A null settingItems array yields no rows.
		return activity.settingItems != null ? activity.settingItems.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgSettingViewHolder holder = null;
		if(convertView == null){
			holder = new MsgSettingViewHolder(activity);
			convertView = View.inflate(activity, R.layout.item_msg_setting, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.desc);
			holder.toggleView = (ImageView) convertView.findViewById(R.id.toggle);
			holder.dividerView = convertView.findViewById(R.id.divider);
			
			convertView.setTag(holder);
		}else{
			holder = (MsgSettingViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(activity.settingItems[position]);
		// The divider appears under row 1 only and is hidden on every other row, so a recycled
		// view does not keep it.
		if(position == 1){
			holder.dividerView.setVisibility(View.VISIBLE);
		}else{
			holder.dividerView.setVisibility(View.GONE);
		}
		
		// Every key defaults to true, so a setting that was never changed shows as on; these are
		// the same keys that SettingToggleListener flips.
		if(position == 0){
			boolean isNotify = PrefsUtil.getBoolean(activity.getString(R.string.msg_setting_key_0), true);
			holder.toggleView.setImageResource(isNotify?R.mipmap.ic_toggle_on: R.mipmap.ic_toggle_off);
		}
		if(position == 1){
			boolean isVariblyOn = PrefsUtil.getBoolean(activity.getString(R.string.msg_setting_key_1), true);
			holder.toggleView.setImageResource(isVariblyOn?R.mipmap.ic_toggle_on: R.mipmap.ic_toggle_off);
		}
		if(position == 2){
			boolean isBrillian = PrefsUtil.getBoolean(activity.getString(R.string.msg_setting_key_2), true);
			holder.toggleView.setImageResource(isBrillian?R.mipmap.ic_toggle_on: R.mipmap.ic_toggle_off);
		}
		if(position == 3){
			boolean isLongBrillian = PrefsUtil.getBoolean(activity.getString(R.string.msg_setting_key_3), true);
			holder.toggleView.setImageResource(isLongBrillian?R.mipmap.ic_toggle_on: R.mipmap.ic_toggle_off);
		}
		
		// A new listener on each bind carries the current position, so a recycled toggle flips the
		// right setting.
		holder.toggleView.setOnClickListener(new SettingToggleListener(this, position));
		
		return convertView;
	}
}
