package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.R;
import com.zalremex.model.IndexedContact;

/**
 * Only a city whose count is zero loads its sub-list. The city is stored first, and its code
 * becomes the request argument.
 */
class InstallCityItemClickListener2 implements AdapterView.OnItemClickListener {

    final SelectInstallCityActivity activity;

    InstallCityItemClickListener2(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(activity.cityList.get(position).getCount() == 0) {
            IndexedContact city = activity.cityList.get(position);
            if(city != null) {
                activity.cityName = city.getName();
                activity.selectedCity = city;
                activity.requestRegions("abcdefg", Integer.valueOf(activity.selectedCity.getCode()));
                activity.showToast(activity.getString(R.string.loading));
            }
        }
    }
}
