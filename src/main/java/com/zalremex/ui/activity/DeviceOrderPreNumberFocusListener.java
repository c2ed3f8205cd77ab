/*
 * Focus listener that hides provinceKeyboard, through setProvinceKeyboardVisibility, when its view
 * gains focus while the keyboard is showing. Losing focus does nothing.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DeviceOrderPreNumberFocusListener  implements View.OnFocusChangeListener {
	final DeviceOrderPreActivity activity;

	DeviceOrderPreNumberFocusListener(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag && activity.provinceKeyboard.isShown())
			activity.setProvinceKeyboardVisibility(View.GONE);
	}
}
