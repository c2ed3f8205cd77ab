/*
 * Click handler that opens DeviceResourceListActivity with RESOURCE_TYPE set to 1.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class DeviceInfoResourceTypeOneClickListener implements View.OnClickListener {
	final DeviceInfoCheckActivity activity;

	DeviceInfoResourceTypeOneClickListener(
			DeviceInfoCheckActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				DeviceResourceListActivity.class);
		// This value, 1 here and 2 in DeviceInfoResourceTypeTwoClickListener, is the only
		// difference between the two listeners.
		intent.putExtra("RESOURCE_TYPE", 1);
		activity.startActivity(intent);
	}
}
