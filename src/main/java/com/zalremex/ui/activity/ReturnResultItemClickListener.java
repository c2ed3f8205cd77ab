/*
 * Finishes SelectInstallCityActivity with RESULT_OK and an intent describing the chosen install
 * point. The intent carries the province, city and county names, the selected ShopItem, the city
 * object and code/name pairs.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.LinkItem;
import com.zalremex.model.ShopItem;

class ReturnResultItemClickListener implements AdapterView.OnItemClickListener {

    final SelectInstallCityActivity activity;

    ReturnResultItemClickListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes installPointList directly, so the list must match the rows the adapter
        // shows.
        ShopItem location = activity.installPointList.get(position);
        Intent intent = new Intent();
        intent.putExtra("province", activity.provinceName);
        intent.putExtra("city", activity.cityName);
        intent.putExtra("county", activity.countyName);
        intent.putExtra("location", location);
        // selectedProvince and selectedCity must already be set by the earlier choices, or the
        // getCode calls below throw NullPointerException.
        intent.putExtra("cityBean", activity.selectedCity);
        // The same choice as code/name pairs, for InstallActivity.
        intent.putExtra("province_bean", new LinkItem(String.valueOf(activity.selectedProvince.getCode()), activity.provinceName));
        intent.putExtra("city_bean", new LinkItem(String.valueOf(activity.selectedCity.getCode()), activity.cityName));
        // The area pair takes its code from the chosen install point's region code and its name
        // from countyName.
        intent.putExtra("area_bean", new LinkItem(location.getRegionCode(), activity.countyName));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
