/*
 * Forwards any click to selectEquipment with the key "night"; which view was clicked does not
 * matter.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * Picks the night-vision device.
 */
class NightClickListener implements View.OnClickListener {
	final SelectEquipmentActivity activity;

	NightClickListener(SelectEquipmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectEquipment("night");
	}
}
