/*
 * Watches the frame number field on the traffic query screen and recomputes the submit button's
 * look once that field holds six characters. The button gets the active shape only when the plate
 * is a valid six-character entry and both the frame and engine checks pass.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class ShelfNumberTextWatcher implements TextWatcher{
	final TrafficQueryActivity	activity;
	
	ShelfNumberTextWatcher(TrafficQueryActivity activity){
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
		String plateNumberfull = province.concat(number);
		// An entry of any length other than six leaves the button untouched, so whatever look it
		// had before stays in place.
		if (activity.etCarShelfNumber.getText().toString().trim().length()==6) {
			if (!TextUtils.isEmpty(activity.etCarNumber.getText().toString().trim())&& activity.etCarNumber.getText().toString().trim().length() == 6) {
				if (CommonUtil.isPlateNumber(plateNumberfull)) {
					if (CommonUtil.isSixCharCode(activity.etCarShelfNumber.getText().toString().trim()) && CommonUtil.isSixDigits(activity.etCarEngineNumber.getText().toString().trim())) {
						activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape_static);
					} else {
						// The frame toast appears only when the frame value itself fails; a bad
						// engine number just leaves the plain shape.
						if (!CommonUtil.isSixCharCode(activity.etCarShelfNumber.getText().toString().trim())) {
							ToastUtils.showToast("车架号不正确", Toast.LENGTH_SHORT);
						}
						activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
					}
				} else {
					// The full plate is checked again on every six-character frame edit, so an
					// invalid plate is reported here too.
					ToastUtils.showShortToast(activity.getString(R.string.car_number_error));
					activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
				}
			} else {
				activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
			}
		}
	}
}
