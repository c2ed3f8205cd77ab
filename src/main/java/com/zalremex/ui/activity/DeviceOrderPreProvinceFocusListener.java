/*
 * Applies the same focus rule as the other two focus listeners, but tests provinceKeyboardView
 * rather than provinceKeyboard before calling setProvinceKeyboardVisibility(View.GONE).
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceOrderPreProvinceFocusListener implements View.OnFocusChangeListener{
	final DeviceOrderPreActivity activity;

	DeviceOrderPreProvinceFocusListener(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag && activity.provinceKeyboardView.isShown())
			activity.setProvinceKeyboardVisibility(View.GONE);
	}
}
