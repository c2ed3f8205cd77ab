/*
 * Listener for the province keyboard. A chosen province is written into the province field and the
 * keyboard view is closed. If the choice differs from the activity's current province, the soft
 * input is hidden, and when a six-character car number is present the source lookup and car check
 * run again. The blank, cancel and enter callbacks do nothing.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalremex.R;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.util.StringUtils;

class DeviceOrderPreProvinceKeyboardListener implements
		KeyboardProvinceView.OnKeyboardListener {
	final DeviceOrderPreActivity activity;

	DeviceOrderPreProvinceKeyboardListener(
			DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	public void onBlankListener() {
	}

	public void onCancleListener() {
	}

	public void onEnterListener() {
	}

	public void onListener(String s) {
		// An empty or null selection is ignored entirely.
		if (!StringUtils.isEmptyOrNull(s)) {
			activity.et_order_car_province.setText(s);
			activity.provinceKeyboardView.setVisibility(View.GONE);

			// 省份有变更的话，隐藏键盘
			if (!TextUtils.isEmpty(activity.province)
					&& !s.equals(activity.province)) {
				// getCurrentFocus can return null when no view has focus; then there is no window
				// token, and hiding the soft input is skipped.
				View view = activity.getCurrentFocus();
				if (view != null) {
					InputMethodManager manager = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// The pending picker id is set whether or not the query below runs.
				activity.pendingPickerId = R.id.et_order_source;
				// The trimmed number must be exactly six characters before the query runs.
				// activity.province is not updated here.
				if (!TextUtils.isEmpty(activity.et_order_car_number.getText()
						.toString().trim())
						&& activity.et_order_car_number.getText().toString()
								.trim().length() == 6) {
					activity.querySourceAndCheckCar();
				}
			}
		}
	}
}
