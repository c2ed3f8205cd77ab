/*
 * Click handler on the location label. It picks the first city row whose name contains the located
 * city text, returns that row's full name and code, and closes the activity.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalremex.util.IntentUtil;

class CityLocationClickListener implements View.OnClickListener {

    final CityLocationListener locationListener;

    CityLocationClickListener(CityLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void onClick(View v) {
        // The loop scans cityList as it stands now, so after a search filter only the listed rows
        // can match. With no match nothing happens.
        for (int i = 0; i < locationListener.activity.cityList.size(); i++) {
            // While searchText is null the loop runs to the end without matching.
            if (locationListener.activity.searchText != null) {
                // This is a partial match. Header rows copy a city's name, so only city rows (count
                // 0) are taken.
                if (locationListener.activity.cityList.get(i).getCount() == 0
                        && locationListener.activity.cityList.get(i).getName().contains(locationListener.activity.searchText)) {
                    Intent intent = new Intent();
                    intent.putExtra("city_id", locationListener.activity.cityList.get(i).getFullName());
                    intent.putExtra("pro_id", locationListener.activity.cityList.get(i).getCode());
                    locationListener.activity.setResult(Activity.RESULT_OK, intent);
                    IntentUtil.finishActivity(locationListener.activity);
                    // Stopping here keeps a later match from setting another result after finish.
                    break;
                }
            }
        }
    }
}
