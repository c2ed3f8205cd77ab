/*
 * Title-bar back button that goes through onBackPressed, so it behaves like the system back key.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceOrderPreBackClickListener implements View.OnClickListener {
	final DeviceOrderPreActivity activity;

	DeviceOrderPreBackClickListener(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onBackPressed();
	}
}
