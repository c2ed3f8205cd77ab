/*
 * Lists the cities of one province received through the starting intent, using CityListAdapter for
 * the rows and CityItemClickListener for taps.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.TitleView;

import java.util.ArrayList;

public class CityListActivity extends BaseSwipeActivity {
    @Bind(R.id.titleview)
	TitleView titleview;
    @Bind(R.id.lv1ist)
	ListView listView;
    // 省份名称
	private String provinceName;

	
	private ArrayList cityList;
	// 城市列表的适配器
	private CityListAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_province_city_list;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();
	}

	@Override
	protected void initData() {
		adapter = new CityListAdapter(this, cityList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Expects the extras to hold province_name and a serializable city_list; the title becomes
		// the province name followed by a city-selection suffix.
		provinceName = bundle.getString("province_name");
		cityList = (ArrayList) bundle.getSerializable("city_list");
		titleview.setTitle(provinceName + "-选择查询城市");
	}


}
