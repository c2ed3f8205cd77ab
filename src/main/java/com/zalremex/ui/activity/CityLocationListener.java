/*
 * Location callback for the city picker. On a successful fix it stores the city name and shows it
 * on the location label, which then becomes clickable to select that city. Failures show a message
 * instead.
 */
package com.zalremex.ui.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalremex.R;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class CityLocationListener implements AMapLocationListener {

    final SelectCityActivity activity;

    CityLocationListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is the success case, and a null location or any other code only toasts and
        // logs.
        if (location != null && location.getErrorCode() == 0) {
            activity.searchText = location.getCity();
            // A fix with an empty or null city name shows the failure text and attaches no click
            // handler.
            if (!StringUtils.isEmptyOrNull(activity.searchText)) {
                // CityLocationClickListener reads searchText, so it is set before that handler is
                // attached.
                activity.txt_location.setText(activity.searchText + "");
                // 点击直接确定选中
                activity.txt_location.setOnClickListener(new CityLocationClickListener(this));
            } else {
                activity.txt_location.setText(activity.getString(R.string.find_location_fail));
                Logger.logInfo("123456", "定位失败");
            }
        } else {
            ToastUtils.showLongToast(activity, "定位出现异常");
            Logger.logInfo("123456", "定位异常");
        }
    }
}
