/*
 * Returns the tapped city to the caller: the row's text becomes "city_name" and its tag, the code
 * set by CheshoyeCityListAdapter, becomes "city_id".
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.IntentUtil;

class CheshoyeCityItemClickListener implements AdapterView.OnItemClickListener{

	final Cheshoye_CityListActivity activity;
	
	CheshoyeCityItemClickListener(Cheshoye_CityListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		TextView cityTv = (TextView) view.findViewById(R.id.cityname_tv);
		
		Intent intent = new Intent();
		intent.putExtra("city_name", cityTv.getText());
		intent.putExtra("city_id", cityTv.getTag().toString());
		// The result code is 20, not RESULT_OK, so the caller must match 20;
		// ProvinceItemClickListener opens this screen with request code 20.
		activity.setResult(20, intent);
		IntentUtil.finishActivity(activity);
	}
	

}
