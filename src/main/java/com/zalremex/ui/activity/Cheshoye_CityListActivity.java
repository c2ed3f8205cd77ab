/*
 * Lists the cities of one province, whose name and id arrive as the intent extras "province_name"
 * and "province_id". The list is shown through CheshoyeCityListAdapter, with
 * CheshoyeCityItemClickListener handling taps. initListeners reads the extras and sets the title,
 * and initData builds the list from provinceId, so the extras must be read before initData runs.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CodeLabel;
import com.zalremex.ui.view.TitleView;
import com.ixvavo.api.client.WeizhangClient;
import com.ixvavo.api.client.json.CityInfoJson;

import java.util.ArrayList;
import java.util.List;

public class Cheshoye_CityListActivity extends BaseSwipeActivity {
	@Bind(R.id.titleview)
	TitleView titleview;
	@Bind(R.id.lv1ist)
	ListView lv1ist;

	private String provinceName;
	private String provinceId;
	private CheshoyeCityListAdapter cityAdapter;

	/**
	 * Turns each CityInfoJson from WeizhangClient into a CodeLabel with the city id as code and
	 * the city name as label, keeping the client's order. provinceId must be a numeric string, or
	 * parseInt throws.
	 */
	private List loadCities(String provinceId){
		List list = new ArrayList();
		List<CityInfoJson> cities = WeizhangClient.getCitys(Integer.parseInt(provinceId));
		for(CityInfoJson city : cities){
			String cityName = city.getCity_name();
			int cityId = city.getCity_id();
			CodeLabel pvl = new CodeLabel();
			pvl.setCode(cityId);
			pvl.setLabel(cityName);
			list.add(pvl);
		}

		return list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cx_cityselect;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();
	}

	@Override
	protected void initData() {
		cityAdapter = new CheshoyeCityListAdapter(this, loadCities(provinceId));
		lv1ist.setAdapter(cityAdapter);

		lv1ist.setOnItemClickListener(new CheshoyeCityItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		provinceName = bundle.getString("province_name");
		provinceId = bundle.getString("province_id");
		titleview.setTitle(this.provinceName + "-选择查询城市");
	}


}
