package com.zalremex.ui.activity;

/**
 * Shows the province keyboard, since 0 is View.VISIBLE.
 */
class DeviceOrderPreDelayedHideRunnable implements Runnable{
	final DeviceOrderPreActivity activity;

	DeviceOrderPreDelayedHideRunnable(DeviceOrderPreActivity deviceorderpreactivity) {
		activity = deviceorderpreactivity;
	}

	public void run() {
		activity.setProvinceKeyboardVisibility(0);
	}
}
