/*
 * Validates a licence plate entered as a province button text plus a detail field, and submits it
 * for the current user.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalremex.TApplication;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.util.CommonUtil;

class PlateNumberSubmitListener implements View.OnClickListener {
	final BindCarNumActivity activity;

	PlateNumberSubmitListener(BindCarNumActivity bindCarNumActivity) {
		this.activity = bindCarNumActivity;
	}

	@Override
	public void onClick(View view) {
		// The custom province keyboard is hidden first, so it closes even when validation fails.
		if (this.activity.provinceKeyboardView.isShown()) {
			this.activity.provinceKeyboardView.setVisibility(View.GONE);
		}
		// Without a logged-in user that has a uid, the click does nothing.
		if (TApplication.getCurrentUser() == null || TApplication.getCurrentUser().getUid() == null) {
			return;
		}
		UserInfo userInfo = TApplication.getCurrentUser();
		// Validation fails when either trimmed part is blank, or when province and detail joined
		// together are rejected by isPlateNumber.
		if ((TextUtils.isEmpty(this.activity.btn_car_number_province.getText().toString().trim())) || (TextUtils.isEmpty(this.activity.et_car_number_detail.getText().toString().trim())) || (!CommonUtil.isPlateNumber(this.activity.btn_car_number_province.getText().toString().trim()
				.concat(this.activity.et_car_number_detail.getText().toString().trim())))) {
			// A filled detail field means the number is wrong rather than missing, which chooses
			// the toast shown.
			if (!TextUtils.isEmpty(this.activity.et_car_number_detail.getText().toString().trim())) {
				Toast.makeText(this.activity, "你填写的车牌号不正确", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity, "车牌号没有填写", Toast.LENGTH_SHORT).show();
			}
		} else {
			ApiRequest.getInstance(this.activity.getApplicationContext())
					.submitCarNum(this.activity, userInfo.getUid(), this.activity.btn_car_number_province.getText().toString().trim(), this.activity.et_car_number_detail.getText().toString().trim(), 1000);
		}
	}

}
