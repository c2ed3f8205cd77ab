/*
 * Trades the trimmed start and destination texts between the two fields and exchanges the two
 * point lists, so the next route runs in the opposite direction.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;

/**
 * 交换起终点
 */
class SwapRouteClickListener implements View.OnClickListener {
	final GaodeMapNaviActivity activity;
	SwapRouteClickListener(GaodeMapNaviActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String startStr = activity.et_calc_route_start.getText().toString().trim();
		String destStr = activity.et_calc_route_dest.getText().toString().trim();
		activity.et_calc_route_start.setText(destStr);
		activity.et_calc_route_dest.setText(startStr);
		// startPoints is copied before that field is pointed at the end list; endPoints then
		// receives the copy, so each end keeps its points.
		ArrayList<NaviLatLng> tmpLatlngs = new ArrayList<NaviLatLng>();
		tmpLatlngs.addAll(activity.startPoints);
		activity.startPoints = activity.endPoints;
		activity.endPoints = tmpLatlngs;
	}
}
