/*
 * Lists the stored message prompts of one category, chosen by the intent's "title" extra. initData
 * maps that title to the same type code the list screen groups by and resets that category's
 * stored position to 0. It then styles the title bar, loads the records for the current user and
 * type, and reverses them. The static showConfirmDialogFor lets helper classes open an update
 * dialog whose right button carries the update URL.
 */
package com.zalremex.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.VehicleRecord;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.PrefsUtil;

import java.util.Collections;
import java.util.List;

public class MsgPromptDetailsActivity extends BaseSwipeActivity {
	private TitleView titleView;
	private ListView listView;
	MsgDetailAdapter adapter;
	List<VehicleRecord> messages;
	private String type;

	Handler handler = new Handler();

	/**
	 * Images show icon_gb while loading, are cached in memory and on disk, are decoded as RGB_565,
	 * and fade in over 100 ms.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_gb)
			.cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).build();

	long lastClickTime = 0;

	// Lets the helper classes in this package reach the private dialog method.
	static void showConfirmDialogFor(MsgPromptDetailsActivity activity,
			String message, String updateUrl) {
		activity.showConfirmDialog(message, updateUrl);
	}

	private void showConfirmDialog(String message, final String updateUrl) {
		final UpdateDialog dialog = new UpdateDialog(this);
		dialog.setUpdateMessage(message);
		// Both buttons get listeners built with the dialog, and the right one also receives the
		// update URL.
		dialog.setLeftBtn(new DismissDialogListener2(this, dialog));
		dialog.setRightBtn(new StartUpdateListener(this, updateUrl, dialog));
		dialog.show();
	}

	final void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService("vibrator");
		// The pattern {10, 20} waits 10 ms and then vibrates for 20 ms. A repeat index of -1 plays
		// it once.
		long[] pattern = { 10, 20 };
		vibrator.vibrate(pattern, -1);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aty_msg_prompt_details;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.titileview);
		listView = (ListView) findViewById(R.id.listview_msg_detail);
	}

	@Override
	protected void initData() {
		String title = getIntent().getStringExtra("title");
		// The titles are distinct, so at most one of these branches sets type. An unmatched title
		// leaves type null for the query below.
		if ("车米小助手".equals(title)) {
			type = "0";
			PrefsUtil.putInt(
					TApplication.context.getString(R.string.Car2_ad_pos), 0);
		} else if ("停车小助手".equals(title)) {
			type = "1";
			PrefsUtil.putInt(
					TApplication.context.getString(R.string.Car2_park_pos), 0);
		}

		if ("爱车小助手".equals(title)) {
			type = "2";
			PrefsUtil.putInt(
					TApplication.context.getString(R.string.Car2_lovecar_pos),
					0);
		}

		if ("驾驶小助手".equals(title)) {
			type = "4";
			PrefsUtil.putInt(
					TApplication.context.getString(R.string.Car2_g_pos), 0);
		}

		titleView.setImageBack(R.drawable.cl_common_back);
		titleView.setTitleColor(title, Color.parseColor("#000000"));

		titleView.setTitleBackgroundColor(Color.parseColor("#ffffff"));

		// The adapter is attached before messages is assigned, and the notifyDataSetChanged after
		// the load makes it draw the records.
		adapter = new MsgDetailAdapter(this);
		listView.setAdapter(adapter);

		messages = LocalDataDao.loadMsgPromptsByType(TApplication
				.getCurrentUser().getUid(), type);
		Collections.reverse(messages);
		adapter.notifyDataSetChanged();
	}
}
