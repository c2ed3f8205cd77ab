/*
 * Text watcher on the car number field. It starts the source lookup and car check once a changed
 * six-character number has been entered.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalremex.R;

class DeviceOrderPreCarNumWatcher implements TextWatcher {
	final DeviceOrderPreActivity activity;

	DeviceOrderPreCarNumWatcher(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		// Fires only when a previous number is known, the trimmed entry is exactly 6 characters
		// and it differs from that number. For example, "A12345" changed to "A12346" triggers it,
		// but "A1234" does not.
		if (!TextUtils.isEmpty(activity.beforeCarNumber)
				&& activity.et_order_car_number.getText().toString().trim().length() == 6
				&& !activity.beforeCarNumber.equals(activity.et_order_car_number.getText().toString().trim())) {
			// The pending picker id is recorded before querySourceAndCheckCar runs.
			activity.pendingPickerId = R.id.et_order_source;
			activity.querySourceAndCheckCar();
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
