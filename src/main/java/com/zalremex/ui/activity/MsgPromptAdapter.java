/*
 * Builds the message-prompt overview with one row per entry in the activity's titles, each showing
 * its icon, its title, the latest record from the matching assistant's message list and an unread
 * badge read from preferences. The title text selects both the list and the preference key, so the
 * titles must match these four literals exactly. Only rows that have a record get a click listener
 * that opens the details screen.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.model.VehicleRecord;
import com.zalremex.util.PrefsUtil;

class MsgPromptAdapter extends BaseAdapter {
	
	final MsgPromptActivity activity;
	
	MsgPromptAdapter(MsgPromptActivity act){
		activity = act;
	}
	
	@Override
	public int getCount() {
		// The row count follows titles; a null list gives zero rows.
		return activity.titles != null ? activity.titles.size() : 0;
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
		MsgPromptViewHolder holder = null;
		// Views are looked up once per inflated row and kept in the holder tag for reuse.
		if(convertView == null){
			holder = new MsgPromptViewHolder(activity);
			convertView = View.inflate(activity, R.layout.item_msg_prompt, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			
			convertView.setTag(holder);
		}else{
			holder = (MsgPromptViewHolder) convertView.getTag();
		}
		
		/**
		 * 根据标题展示出最新的消息内容，时间
		 */
		VehicleRecord records = null;
		if("车米小助手".equals(activity.titles.get(position))){
			if(activity.carAssistantMessages != null && activity.carAssistantMessages.size() > 0){
				// The first element is taken as the newest, so each list must be ordered newest
				// first; an empty or null list leaves records null.
				records = activity.carAssistantMessages.get(0);
			}
			// The badge shows the stored count and is hidden at 0 or when the key is absent; for
			// example, a stored 3 shows "3".
			if(PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_ad_pos), 0) == 0){
				holder.countView.setVisibility(View.GONE);
			}else{
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText("" + PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_ad_pos), 0));
			}
		}else if("停车小助手".equals(activity.titles.get(position))){
			if(activity.parkingAssistantMessages != null && activity.parkingAssistantMessages.size() > 0){
				records = activity.parkingAssistantMessages.get(0);
			}
			if(PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_park_pos), 0) == 0){
				holder.countView.setVisibility(View.GONE);
			}else{
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText("" + PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_park_pos), 0));
			}
		}else if("爱车小助手".equals(activity.titles.get(position))){
			if(activity.loveCarAssistantMessages != null && activity.loveCarAssistantMessages.size() > 0){
				records = activity.loveCarAssistantMessages.get(0);
			}
			if(PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_lovecar_pos), 0) == 0){
				holder.countView.setVisibility(View.GONE);
			}else{
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText("" + PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_lovecar_pos), 0));
			}
		}else if("驾驶小助手".equals(activity.titles.get(position))){
			if(activity.drivingAssistantMessages != null && activity.drivingAssistantMessages.size() > 0){
				records = activity.drivingAssistantMessages.get(0);
			}
			if(PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_g_pos), 0) == 0){
				holder.countView.setVisibility(View.GONE);
			}else{
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText("" + PrefsUtil.getInt(TApplication.context.getString(R.string.Car2_g_pos), 0));
			}
		}
		
		// icons and titles share positions, so both lists must have the same length and order.
		holder.iconView.setImageResource(activity.icons.get(position));
		holder.titleView.setText(activity.titles.get(position));
		// With no record the row reads "暂无消息" and hides both time and badge, even if the stored
		// count is non-zero, and no click listener is attached.
		if(records == null){
			holder.summaryView.setText("暂无消息");
			holder.timeView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.GONE);
		}else{
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(records.getTime());;
			holder.summaryView.setText(records.getTitle());
			// The listener keeps only the position; the title it sends is read from titles when
			// the row is clicked.
			convertView.setOnClickListener(new MsgPromptClickListener(this, position));
		}
		
		return convertView;
	}
}
