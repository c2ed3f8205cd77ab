/*
 * Click listener that asks SelectEquipmentActivity to select the equipment under the fixed key
 * "robot".
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * Picks the robot.
 */
class RobotClickListener implements View.OnClickListener {
	final SelectEquipmentActivity activity;

	RobotClickListener(SelectEquipmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectEquipment("robot");
	}
}
