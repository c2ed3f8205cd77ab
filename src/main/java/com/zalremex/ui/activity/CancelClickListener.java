/*
 * Wired to the activity it holds; a click hands that activity to IntentUtil.finishActivity and
 * never calls selectEquipment.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

/**
 * Closes the picker without a choice.
 */
class CancelClickListener implements View.OnClickListener {
	final SelectEquipmentActivity activity;

	CancelClickListener(SelectEquipmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.finishActivity(activity);
	}
}
