/*
 * Reads the tapped PlateInfo from the activity's adapter by position and passes its province name
 * and city list to CityListActivity as the extras "province_name" and "city_list".
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.PlateInfo;

/**
 * Opens the city list of the tapped province with request code 20; the chosen city comes back
 * through ProvinceListActivity.onActivityResult.
 */
class ProvinceItemClickListener2 implements AdapterView.OnItemClickListener {

	final ProvinceListActivity activity;

	ProvinceItemClickListener2(ProvinceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast relies on the adapter holding PlateInfo items, as ProvinceListAdapter2 does.
		PlateInfo province = (PlateInfo) activity.adapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("province_name", province.getProvince());
		intent.putExtra("city_list", province.getCities());
		intent.setClass(activity, CityListActivity.class);
		activity.startActivityForResult(intent, 20);
	}

}
