/*
 * Forwards any click to selectEquipment with the key "chemi"; the clicked view is ignored.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * Picks the dashcam.
 */
class ChemiClickListener implements View.OnClickListener {
	final SelectEquipmentActivity activity;

	ChemiClickListener(SelectEquipmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectEquipment("chemi");
	}
}
