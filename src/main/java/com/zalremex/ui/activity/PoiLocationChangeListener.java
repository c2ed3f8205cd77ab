/*
 * Moves the current location marker to each successful fix and animates the camera there. It shows
 * a location error toast when the fix is null or has a nonzero error code.
 */
package com.zalremex.ui.activity;

import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class PoiLocationChangeListener implements AMapLocationListener {
	final PoiMapShowActivity activity;

	PoiLocationChangeListener(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
			LatLng currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
			this.activity.currentLocationMarker.setPosition(currentLatLng);
			if (this.activity.aMap != null) {
				// The zoom is six levels below the map's maximum, so a maximum of 19 gives 13.
				this.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, this.activity.aMap.getMaxZoomLevel() - 6f));
			}
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "定位出现异常", Toast.LENGTH_SHORT).show();
		}
	}

}
