/*
 * Follows the map's own location updates by moving the current location marker to each new
 * position without moving the camera. It shows an error toast when the location is null.
 */
package com.zalremex.ui.activity;

import android.location.Location;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class PoiMyLocationListener implements AMap.OnMyLocationChangeListener {
	final PoiMapShowActivity activity;

	PoiMyLocationListener(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public void onMyLocationChange(Location location) {
		// 定位回调监听
		if (location != null) {
			LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			this.activity.currentLocationMarker.setPosition(currentLatLng);
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "定位出现异常", Toast.LENGTH_SHORT).show();
		}
	}

}
