/*
 * Receives a location result and writes the city name into the user info screen's address field,
 * falling back to the text for a failed location when no city comes back.
 */
package com.zalremex.ui.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class AddressLocationListener implements AMapLocationListener {
	final UserInfoActivity activity;

	AddressLocationListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// An error code of 0 marks a good fix; a null result or any other code takes the failure
		// branch, which also shows a long toast.
		if (amapLocation != null && amapLocation.getErrorCode() == 0) {
			String address = amapLocation.getCity();
			// A good fix with an empty city is still treated as a failure, but without a toast.
			if (!StringUtils.isEmptyOrNull(address)) {
				activity.txt_user_address.setText(address);
			} else {
				Logger.logInfo("123456", "定位失败");
				activity.txt_user_address.setText("定位失败");
			}
		} else {
			ToastUtils.showLongToast(activity, "定位出现异常");
			Logger.logDefault("定位异常");
			activity.txt_user_address.setText("定位失败");
		}
	}
}
