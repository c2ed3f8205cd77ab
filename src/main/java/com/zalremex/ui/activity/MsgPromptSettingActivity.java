/*
 * Shows the reminder settings screen. initData reads the setting_items string array into
 * settingItems, attaches a MsgSettingAdapter built from this activity, and sets a back icon, black
 * title text and a light grey title background.
 */
package com.zalremex.ui.activity;

import android.graphics.Color;
import android.widget.ListView;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;

public class MsgPromptSettingActivity extends BaseSwipeActivity {
	private ListView listView;
	private TitleView titleView;
	String[] settingItems;
	MsgSettingAdapter adapter;
	@Override
	protected int getLayoutId() {
		return R.layout.aty_msg_prompt_setting;
	}
	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.setting_listview);
		titleView = (TitleView) findViewById(R.id.titileview_setting);
	}
	@Override
	protected void initData() {
		settingItems = getResources().getStringArray(R.array.setting_items);
		adapter = new MsgSettingAdapter(this);
		listView.setAdapter(adapter);

		titleView.setImageBack(R.drawable.cl_common_back);
		titleView.setTitleColor("提醒设置", Color.parseColor("#000000"));
		titleView.setTitleBackgroundColor(Color.parseColor("#f9f9f9"));
	}
}
