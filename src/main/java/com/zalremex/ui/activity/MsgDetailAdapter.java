/*
 * Binds the detail screen's message list to rows, choosing from each message's content type which
 * of three layouts is visible. Every bind also attaches fresh click and touch listeners built
 * around the bound record, so a recycled row acts on the message it currently shows: action rows
 * open the shop page or a confirm dialog, and long presses offer deletion.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.model.VehicleRecord;

class MsgDetailAdapter extends BaseAdapter {
	
	final MsgPromptDetailsActivity activity;
	
	MsgDetailAdapter(MsgPromptDetailsActivity act){
		activity = act;
	}
	
	@Override
	public int getCount() {
		// A null message list yields an empty list view.
		return activity.messages != null ? activity.messages.size() : 0;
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
		MsgDetailViewHolder holder = null;
		// The first use of a row inflates item_msg_detail and caches its views in a holder stored
		// as the tag; recycled rows read the holder back.
		if(convertView == null){
			holder = new MsgDetailViewHolder(activity);
			convertView = View.inflate(activity, R.layout.item_msg_detail, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			
			holder.subtitleView = (TextView) convertView.findViewById(R.id.sub_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.sub_content);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.actionView = (TextView) convertView.findViewById(R.id.action);
			holder.detailView = (TextView) convertView.findViewById(R.id.detail);
			
			holder.singleTextView = (TextView) convertView.findViewById(R.id.single);
			
			holder.singleLayout = (RelativeLayout) convertView.findViewById(R.id.broad_pic);
			holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.broad_action);
			holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.broad_str);
			
			convertView.setTag(holder);
		}else{
			holder = (MsgDetailViewHolder) convertView.getTag();
		}
		final VehicleRecord message = activity.messages.get(position);
		// Type "0" shows only the plain-text layout, holding the content.
		if("0".equals(message.getContentType())){
			holder.singleLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.VISIBLE);
			holder.singleTextView.setText(message.getContent());
		}else if("1".equals(message.getContentType())){
			holder.singleLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
			holder.actionView.setText(message.getDetailsUrl());
			holder.detailView.setText(message.getContent());
			holder.dateView.setText(message.getTitle());
			
			holder.actionView.setOnClickListener(new OpenShopListener(this, message));
		}else if("3".equals(message.getContentType())){
			holder.singleLayout.setVisibility(View.VISIBLE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.GONE);
			holder.subtitleView.setText(message.getTitle());
			holder.contentView.setText(message.getContent());
			ImageLoader.getInstance().displayImage(message.getImgUrl(), holder.iconView, activity.imageOptions);
		}else if("2".equals(message.getContentType())){
			holder.singleLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
			holder.actionView.setText(message.getDetailsUrl());
			holder.detailView.setText(message.getContent());
			holder.dateView.setText(message.getTitle());
			holder.actionView.setOnClickListener(new ShowDetailListener(this, message));
		}
		// The time must contain a space, because the second space-separated part is shown: "x
		// 08:30" shows "08:30", and a value with no space has no index 1 and throws.
		holder.titleView.setText(message.getTime().split(" ")[1]);
		
		// A new runnable on every bind ties the long-press delete to this position's message
		// rather than one left over from the row's earlier use.
		DeleteMsgRunnable runnable = new DeleteMsgRunnable(activity, message);
		convertView.setOnTouchListener(new LongPressTouchListener(this, runnable, message));
		
		return convertView;
	}
}
