/*
 * Item-click handler that returns the tapped city's full name and code as the result, then closes
 * the activity through IntentUtil.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.util.IntentUtil;

class CityItemClickListener2 implements AdapterView.OnItemClickListener {

    final SelectCityActivity activity;

    CityItemClickListener2(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only count-zero rows are returned, and header rows built by CityFilterTextWatcher carry
        // count 1.
        if (activity.cityList.get(position).getCount() == 0) {
            Intent intent = new Intent();
            // The caller must read the full name under "city_id" and the code under "pro_id".
            intent.putExtra("city_id", activity.cityList.get(position).getFullName());
            intent.putExtra("pro_id", activity.cityList.get(position).getCode());
            activity.setResult(Activity.RESULT_OK, intent);
            IntentUtil.finishActivity(activity);
        }
    }
}
