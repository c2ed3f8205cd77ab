/*
 * On click, hides the system keyboard for the plate-number field and shows BindCarNumActivity's
 * province keyboard view; this listener never hides that view again.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.CommonUtil;

class ProvinceKeyboardClickListener implements View.OnClickListener {
    final BindCarNumActivity activity;

    ProvinceKeyboardClickListener(BindCarNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hide the soft keyboard first so it does not cover the province keyboard.
        CommonUtil.hideSoftInput(activity.et_car_number_detail);
        activity.provinceKeyboardView.setVisibility(View.VISIBLE);
    }
}
