/*
 * When a built-in map point of interest is tapped, places the red selection marker at its
 * coordinate and looks up the full item by its id. The id search listener then shows the popup.
 */
package com.zalremex.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.poisearch.PoiSearch;

class PoiMapPoiClickListener implements AMap.OnPOIClickListener {
	final PoiMapShowActivity activity;

	PoiMapPoiClickListener(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public void onPOIClick(Poi poi) {
		if (this.activity.selectedMarker != null && this.activity.selectedMarker.isVisible()) {
			this.activity.selectedMarker.remove();
		}
		MarkerOptions markerOptions = new MarkerOptions();// 定义Marker
		markerOptions.icon(BitmapDescriptorFactory.fromAsset("RED.png"));
		markerOptions.position(poi.getCoordinate());
		this.activity.selectedMarker = this.activity.aMap.addMarker(markerOptions);
		// The empty keyword and city query is needed only to construct the search; the lookup
		// itself uses the poi id.
		PoiSearch.Query query = new PoiSearch.Query("", "");
		PoiSearch poiIDSearch = new PoiSearch(this.activity.getApplicationContext(), query);
		poiIDSearch.setOnPoiSearchListener(new PoiIdSearchListener(this));// 设置poi查询监听器
		poiIDSearch.searchPOIIdAsyn(poi.getPoiId());// 根据poiId异步查询Poi
	}

}
