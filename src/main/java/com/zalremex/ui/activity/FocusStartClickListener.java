/*
 * A click marks the start field as current with previousIndex 1, the value the start-field watcher
 * also uses, and moves focus to it.
 */
package com.zalremex.ui.activity;

import android.view.View;

class FocusStartClickListener implements View.OnClickListener {
	final GaodeMapNaviActivity activity;
	FocusStartClickListener(GaodeMapNaviActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.previousIndex = 1;
		activity.et_calc_route_start.requestFocus();
	}
}
