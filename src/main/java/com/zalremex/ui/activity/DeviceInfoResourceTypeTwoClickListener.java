/*
 * Click handler that opens DeviceResourceListActivity with RESOURCE_TYPE set to 2.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class DeviceInfoResourceTypeTwoClickListener implements View.OnClickListener {
	final DeviceInfoCheckActivity activity;

	DeviceInfoResourceTypeTwoClickListener(DeviceInfoCheckActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), DeviceResourceListActivity.class);
		// This value, 2 here and 1 in DeviceInfoResourceTypeOneClickListener, is the only
		// difference between the two listeners.
		intent.putExtra("RESOURCE_TYPE", 2);
		activity.startActivity(intent);
	}
}
