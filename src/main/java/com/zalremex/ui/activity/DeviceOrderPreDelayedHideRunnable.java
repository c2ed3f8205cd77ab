/*
 * Deferred action for the order-entry screen. It changes view visibility, so it has to run on the
 * UI thread, for example by posting it to a Handler or a view.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * Shows the province keyboard.
 */
class DeviceOrderPreDelayedHideRunnable implements Runnable{
	final DeviceOrderPreActivity activity;

	DeviceOrderPreDelayedHideRunnable(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.setProvinceKeyboardVisibility(View.VISIBLE);
	}
}
