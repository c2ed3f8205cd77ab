/*
 * Switch listener that chooses how the car is entered. Checked shows the shelf row and sets
 * carInputMode to 2; unchecked shows the number row and sets carInputMode to 1.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class DeviceOrderPreShelfToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener{

	final DeviceOrderPreActivity activity;

	DeviceOrderPreShelfToggleListener(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		// Each branch shows one row and hides the other, so exactly one input row is visible after
		// any change.
		if (flag) {
			activity.rl_order_car_shelf.setVisibility(View.VISIBLE);
			activity.rl_order_car_num.setVisibility(View.GONE);
			activity.carInputMode = 2;
		} else {
			activity.rl_order_car_shelf.setVisibility(View.GONE);
			activity.rl_order_car_num.setVisibility(View.VISIBLE);
			activity.carInputMode = 1;
		}
	}

}
