/*
 * Handles key presses from the province keyboard on the traffic query screen. A province key sets
 * the plate prefix, hides the keyboard and rechecks the whole form to set the submit button's
 * look. Cancel hides the keyboard, while the blank and enter keys do nothing.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.KeyboardProvinceView.OnKeyboardListener;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class ProvinceKeyboardListener3 implements OnKeyboardListener{
	final TrafficQueryActivity	activity;
	
	ProvinceKeyboardListener3(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCancleListener() {
		activity.provinceKeyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onListener(String key) {
		//省份字
		if (!StringUtils.isEmptyOrNull(key)) {
			//添加省份字[车牌号]
			activity.carNumberBtnCarNumver.setText(key);
			activity.provinceKeyboardView.setVisibility(View.GONE);
			// The prefix is read back from the button, so this check uses the same text that the
			// field watchers read.
			String province = activity.carNumberBtnCarNumver.getText().toString().trim();
			String carNumber = activity.etCarNumber.getText().toString().trim();
			String plateNumberfull = province.concat(carNumber);
			// An empty entry, or one whose length is not six, skips validation and shows no toast.
			if (TextUtils.isEmpty(carNumber)|| carNumber.length() != 6) {
				//车牌号码输入个数少于6，验证按钮不能通过和提交
				activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
			} else {
				//车牌号码输入个数满足6，验证号码
				if (CommonUtil.isPlateNumber(plateNumberfull)) {
					// The active shape needs a valid plate plus a valid frame number and engine
					// number; if either fails, the plain shape is used without a toast.
					if (CommonUtil.isSixCharCode(activity.etCarShelfNumber.getText().toString().trim()) && CommonUtil.isSixDigits(activity.etCarEngineNumber.getText().toString().trim())) {
						activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape_static);
					} else {
						activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
					}
				} else {
					ToastUtils.showShortToast(activity.getString(R.string.car_number_error));
					//车牌号码错误，验证按钮不能通过和提交
					activity.tvQuerySubmit.setBackgroundResource(R.drawable.button_to_vio_query_submit_shape);
				}

			}
		}

	}

	@Override
	public void onBlankListener() {

	}

	@Override
	public void onEnterListener() {

	}
}
