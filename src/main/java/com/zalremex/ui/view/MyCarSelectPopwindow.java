/*
 * Popup that lists the given items under a title and reports the tapped one. The constructor
 * inflates the layout, binds DataAdapter to the list and wires item clicks. A tap passes that
 * item's string to the listener set through setOnSelectFinish, then dismisses the popup. Rows are
 * read straight from mData on each call, so the list is shared with the caller.
 */
package com.zalremex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

import java.util.List;

public class MyCarSelectPopwindow extends PopupWindow {
	private LinearLayout mRootview;
	private  ListView mListview;
	Context mContext;
	List mData;
	OnSelectFinish onSelectFinish;
	private TextView mTvTitle;
	public MyCarSelectPopwindow(Activity mContext, List mData,String title) {
		super(mContext);
		this.mContext = mContext;
		this.mData = mData;
		mRootview = (LinearLayout) View.inflate(mContext, R.layout.popupwindow_myrecord_select, null);
		mTvTitle = (TextView) mRootview.findViewById(R.id.tv_title);
		mTvTitle.setText(title);
		mListview = (ListView) mRootview.findViewById(R.id.listview);
		mListview.setAdapter(new DataAdapter());
		setContentView(mRootview);
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without a listener a tap does nothing and the popup stays open. Items must be
				// Strings for this cast.
				if(onSelectFinish != null){
					onSelectFinish.onFinish((String) mData.get(position));
					dismiss();
				}
			}
		});
		// The width is three quarters of the screen width, so 1080 px gives 810 px. The height
		// fills the parent.
		setWidth(ScreenUtil.getScreenWidth(mContext) * 3 / 4);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setFocusable(true);
		// The empty BitmapDrawable gives the window a background, which PopupWindow needs on older
		// platforms before an outside touch or back press dismisses it.
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.AnimBottom);
	}

	public void setOnSelectFinish(OnSelectFinish onSelectFinish) {
		this.onSelectFinish = onSelectFinish;
	}

	class DataAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null list shows no rows instead of failing.
			return mData != null ? mData.size() : 0;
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
			// A new row is inflated on every call, and each item must be a CharSequence for the
			// cast below.
			convertView = View.inflate(mContext, R.layout.adpter_txt, null);
			TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
			textView.setText((CharSequence) mData.get(position));

			return convertView;
		}
	}

	public interface OnSelectFinish {
		public void onFinish(String s);
	}
}
