/*
 * Fills the start field with the my-position string, which CalcRouteClickListener compares
 * against, and marks that field as current with previousIndex 1.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;

class SetStartToMyLocationListener implements View.OnClickListener {
	final GaodeMapNaviActivity activity;
	SetStartToMyLocationListener(GaodeMapNaviActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.previousIndex = 1;
		activity.et_calc_route_start.setText(R.string.myposition);
	}
}
