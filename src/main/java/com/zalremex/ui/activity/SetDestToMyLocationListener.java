/*
 * Fills the destination field with the my-position string, which CalcRouteClickListener compares
 * against, and marks that field as current with previousIndex 0.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;

class SetDestToMyLocationListener implements View.OnClickListener {
	final GaodeMapNaviActivity activity;
	SetDestToMyLocationListener(GaodeMapNaviActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.previousIndex = 0;
		activity.et_calc_route_dest.setText(R.string.myposition);
	}
}
