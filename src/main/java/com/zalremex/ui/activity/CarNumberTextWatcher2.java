/*
 * Watches the plate number field on the traffic query screen. After each edit it gives the submit
 * button the active shape only when the plate, frame and engine fields all pass their checks;
 * otherwise it uses the plain shape.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class CarNumberTextWatcher2 implements TextWatcher{
	final TrafficQueryActivity	activity;
	
	CarNumberTextWatcher2(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		String province = activity.carNumberBtnCarNumver.getText().toString().trim();
		String number = activity.etCarNumber.getText().toString().trim();
		// The full plate is the province prefix taken from the button text, joined to the typed
		// characters.
		String plateNumberfull = province.concat(number);
		// Only a six-character entry is validated; shorter or longer entries just reset the
		// button, with no toast.
		if (!TextUtils.isEmpty(activity.etCarNumber.getText().toString().trim())&& activity.etCarNumber.getText().toString().trim().length() == 6) {
			if (CommonUtil.isPlateNumber(plateNumberfull)) {
				if (CommonUtil.isSixCharCode(activity.etCarShelfNumber.getText().toString().trim()) && CommonUtil.isSixDigits(activity.etCarEngineNumber.getText().toString().trim())) {
					activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape_static);
				} else {
					activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
				}
			} else {
				// While the plate stays invalid, every further edit shows this error toast again.
				ToastUtils.showShortToast(activity.getString(R.string.car_number_error));
				activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
			}
		} else {
			activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
		}
	}
}
