/*
 * Returns the tapped city to the caller with result code 20: the row's text as "city_name" and its
 * tag, the issuing org set by CityListAdapter, as "carorg".
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.IntentUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityListActivity activity;
	CityItemClickListener(CityListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView cityTv = (TextView) view.findViewById(R.id.cityname_tv);
		
		Intent intent = new Intent();
		intent.putExtra("city_name", cityTv.getText());
		intent.putExtra("carorg", cityTv.getTag().toString());
		// The code is 20 rather than RESULT_OK, so the caller must check for 20.
		activity.setResult(20, intent);
		IntentUtil.finishActivity(activity);
	}

}
