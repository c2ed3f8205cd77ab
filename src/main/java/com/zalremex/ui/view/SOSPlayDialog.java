/*
 * Builds the list from a caller-owned ArrayList whose elements must be Settings, since the adapter
 * casts each one. The constructor inflates the view, binds DialogSOSAdapter, wires row taps to the
 * onSOSListItemClick listener, and then sizes the window. The adapter reads the list on every
 * call, so changes to it show only when the ListView next asks for rows. The extra button gets no
 * handler here. Callers reach it through getSettingBtn or the public field.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.Settings;
import com.zalremex.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Dialog listing Settings entries, showing each name and phone number.
 * Tapping a row reports its position, and the close icon dismisses the dialog.
 */
public class SOSPlayDialog extends Dialog {
	Context context;
	ArrayList list;
	private ListView listView;
	public Button btn_cancle;
	private DialogSOSAdapter adapter;
	onSOSListItemClick onItemListener;
	private ImageView mIvClose;

	public SOSPlayDialog(Context context, ArrayList list) {
		super(context, R.style.dialog_bg);
		this.context = context;
		this.list = list;
		setCustomView();
		// The width is 4/5 of the screen width. The height divides the width by 5 before
		// multiplying by 6, so it is taller than it is wide: 1080 px gives 864 x 1296.
		getWindow().setLayout(ScreenUtil.getScreenWidth(context) * 4 / 5, ScreenUtil.getScreenWidth(context) / 5 * 6);
	}


	private void setCustomView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_sos_phones, null);

		listView = (ListView) view.findViewById(R.id.listview_call);
		btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
		mIvClose = (ImageView) view.findViewById(R.id.iv_close);

		adapter = new DialogSOSAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the position is reported, so the caller must index the same list it passed
				// in.
				if (onItemListener != null)
					onItemListener.onItemClick(position);
			}
		});
		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		super.setContentView(view);

	}

	/**
	 * Returns btn_cancle so the caller can attach its own action, since the dialog sets none.
	 */
	public Button getSettingBtn() {
		return btn_cancle;
	}

	public void setOnItemListener(onSOSListItemClick onItemListener) {
		this.onItemListener = onItemListener;
	}

	class DialogSOSAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// An empty list shows no rows, and a null list throws here.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are inflated once and then reused. The ViewHolder tag caches the three child
			// views so findViewById runs only for new rows.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_sos_item, null);
				viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
				viewHolder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
				viewHolder.txt_phone = (TextView) convertView.findViewById(R.id.txt_phone);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The icon is picked by exact string match on getPhone(). Any other value, including
			// one with spaces or a prefix, gets the default icon. A null getPhone() throws here.
			// Every branch sets an image, so a recycled row never keeps a stale icon.
			if(((Settings)list.get(position)).getPhone().equals("122")){
				viewHolder.img.setImageResource(R.drawable.img_sos_122);
			}else if(((Settings)list.get(position)).getPhone().equals("119")){
				viewHolder.img.setImageResource(R.drawable.img_sos_119);
			}else if(((Settings)list.get(position)).getPhone().equals("110")){
				viewHolder.img.setImageResource(R.drawable.img_sos_110);
			}else if(((Settings)list.get(position)).getPhone().equals("120")){
				viewHolder.img.setImageResource(R.drawable.img_sos_120);
			}else if(((Settings)list.get(position)).getPhone().equals("95511")){//支持95511
				viewHolder.img.setImageResource(R.drawable.alian);
			}else if(((Settings)list.get(position)).getPhone().equals("95518")){
				viewHolder.img.setImageResource(R.drawable.hxsj);
			}else if(((Settings)list.get(position)).getPhone().equals("95500")){
				viewHolder.img.setImageResource(R.drawable.bxzh);
			}else if(((Settings)list.get(position)).getPhone().equals("95589")){
				viewHolder.img.setImageResource(R.drawable.hsbx);
			}else if (((Settings)list.get(position)).getPhone().equals("95585")){
				viewHolder.img.setImageResource(R.drawable.pfbx);
			}else if(((Settings)list.get(position)).getPhone().equals("95550")){
				viewHolder.img.setImageResource(R.drawable.cpic);
			}else if(((Settings)list.get(position)).getPhone().equals("4008898898")){
				viewHolder.img.setImageResource(R.drawable.pah);
			}else{
				viewHolder.img.setImageResource(R.drawable.img_sos_default);
			}
			// Name and phone are rewritten on every call, so reused rows show the current entry.
			viewHolder.txt_name.setText(((Settings)list.get(position)).getName());
			viewHolder.txt_phone.setText(((Settings)list.get(position)).getPhone());
			return convertView;
		}

	}

	/**
	 * Static, so holders keep no reference to the dialog.
	 */
	static class ViewHolder {
		ImageView img;
		TextView txt_name,txt_phone;
	}

	public interface onSOSListItemClick {
		void onItemClick(int postion);
	}

}
