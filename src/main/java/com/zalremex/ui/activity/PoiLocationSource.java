/*
 * Location source for the map that starts the activity's own location updates on activate; the
 * passed listener is not kept, and deactivate does nothing.
 */
package com.zalremex.ui.activity;

import com.amap.api.maps.LocationSource;

class PoiLocationSource implements LocationSource {
	final PoiMapShowActivity activity;

	PoiLocationSource(PoiMapShowActivity poiNearbyMapActivity) {
		this.activity = poiNearbyMapActivity;
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		this.activity.startLocation();

	}

	@Override
	public void deactivate() {

	}

}
