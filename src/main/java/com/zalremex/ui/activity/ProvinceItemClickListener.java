/*
 * Opens Cheshoye_CityListActivity for the tapped province, passing the row's text as
 * "province_name" and its tag, the code set by ProvinceListAdapter, as "province_id".
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalremex.R;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final Cheshoye_ProvinceListActivity activity;
	
	ProvinceItemClickListener(Cheshoye_ProvinceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView provinceTv = (TextView) view.findViewById(R.id.cityname_tv);
		Intent intent = new Intent();
		intent.putExtra("province_name", provinceTv.getText());
		intent.putExtra("province_id", provinceTv.getTag().toString());
		intent.setClass(activity, Cheshoye_CityListActivity.class);
		// Request code 20 matches the result code that CheshoyeCityItemClickListener sets when a
		// city is picked.
		activity.startActivityForResult(intent, 20);
	}

}
