/*
 * On a long press, replaces the selected marker with a red marker at the pressed point and starts
 * an asynchronous reverse geocode of that point. The result goes to a regeocode listener that
 * shows the address popup.
 */
package com.zalremex.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class PoiMapLongClickListener implements AMap.OnMapLongClickListener {
	final PoiMapShowActivity activity;

	PoiMapLongClickListener(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public void onMapLongClick(LatLng point) {
		// A visible previous selection is removed before the new marker replaces the reference.
		if (this.activity.selectedMarker != null && this.activity.selectedMarker.isVisible()) {
			this.activity.selectedMarker.remove();
		}
		MarkerOptions markerOptions = new MarkerOptions();// 定义Marker
		markerOptions.icon(BitmapDescriptorFactory.fromAsset("RED.png"));
		markerOptions.position(point);
		this.activity.selectedMarker = this.activity.aMap.addMarker(markerOptions);
		GeocodeSearch geocoderSearch = new GeocodeSearch(this.activity.getApplicationContext());
		// The point is passed to the listener as well, so navigation uses the pressed spot even
		// when the nearest named place lies elsewhere.
		geocoderSearch.setOnGeocodeSearchListener(new PoiRegeocodeSearchListener(this, point));// 设置逆地理编码监听
		// 位置, 范围, 高德坐标系
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 1000, GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);
	}

}
