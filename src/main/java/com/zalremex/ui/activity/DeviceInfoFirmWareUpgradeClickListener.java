/*
 * Click handler that opens FirmWareUpgradeActivity from the device information screen.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

class DeviceInfoFirmWareUpgradeClickListener  implements View.OnClickListener{

	final DeviceInfoCheckActivity activity;

	DeviceInfoFirmWareUpgradeClickListener(DeviceInfoCheckActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		// The application context is used only to name the target class. The launch goes through
		// the activity, so no new-task flag is needed.
		intent.setClass(activity.getApplicationContext(), FirmWareUpgradeActivity.class);
		activity.startActivity(intent);
	}

}
