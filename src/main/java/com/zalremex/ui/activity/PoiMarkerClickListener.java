/*
 * Opens the navigation screen for markers whose attached object is a PoiItem, passing it as the
 * "item" extra.
 */
package com.zalremex.ui.activity;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;

class PoiMarkerClickListener implements AMap.OnMarkerClickListener {
	final PoiMapShowActivity activity;

	PoiMarkerClickListener(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		boolean hasClicked = false;
		if (marker.getObject() != null && marker.getObject() instanceof PoiItem) {
			PoiItem poi = (PoiItem) marker.getObject();
			Intent naviIntent = new Intent();
			naviIntent.setClass(this.activity.getApplicationContext(), GaodeMapNaviActivity.class);
			naviIntent.putExtra("item", poi);
			this.activity.startActivity(naviIntent);
			hasClicked = true;
		}
		// True tells the map the click was handled; other markers return false.
		return hasClicked;
	}

}
