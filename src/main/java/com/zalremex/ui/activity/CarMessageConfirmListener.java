/*
 * Checks the car detail typed on CarMessageActivity and, when the check passes, returns it to the
 * caller as a RESULT_OK intent and closes the screen. activity.messageType decides which field is
 * checked and which extra key carries it. For any value other than 100, 101 or 102, a click does
 * nothing.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ToastUtils;

class CarMessageConfirmListener implements View.OnClickListener {

	final CarMessageActivity activity;
	
	CarMessageConfirmListener(CarMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The plate is the button's prefix joined with carNumberText, which holds the unmasked
		// characters kept by CarNumberTextWatcher, not the starred text shown in the edit box.
		String carnum = activity.btn_carnum.getText().toString().trim().concat(activity.carNumberText);
		if(activity.messageType==100){
			if(!CommonUtil.isPlateNumber(carnum)){
				ToastUtils.showShortToast(activity.getString(R.string.input_plate_num));
			}else{
				Intent inten = new Intent();
				inten.putExtra("car_number", carnum);
				inten.putExtra("show_carnum", activity.carMessageText);
				activity.setResult(Activity.RESULT_OK, inten);
				IntentUtil.finishActivity(activity);
			}
		}else if(activity.messageType ==101 ){
			// In this branch and the next, a true check shows a toast and keeps the screen open;
			// only a false check returns the text.
			if(CommonUtil.isSixCharCode(activity.edit_car_message.getText().toString()))
			{
				ToastUtils.showLongToast(activity,activity.getString(R.string.six_code_car_frame_num));
			}else {
				Intent inten = new Intent();
				inten.putExtra("user_car_frame_num", activity.edit_car_message.getText().toString());
				activity.setResult(Activity.RESULT_OK, inten);
				IntentUtil.finishActivity(activity);
			}
		}else if(activity.messageType ==102 ){
			if(CommonUtil.isSixDigits(activity.edit_car_message.getText().toString()))
			{
				ToastUtils.showLongToast(activity,activity.getString(R.string.six_digits_car_frame_num));
			}else {
				Intent inten = new Intent();
				inten.putExtra("user_car_engine_num", activity.edit_car_message.getText().toString());
				activity.setResult(Activity.RESULT_OK, inten);
				IntentUtil.finishActivity(activity);
			}
		}
	}

}
