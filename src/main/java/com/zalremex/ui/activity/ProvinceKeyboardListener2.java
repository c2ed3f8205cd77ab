/*
 * Keyboard callback for the car number province picker: a non-empty key value is written to the
 * province button and the keyboard is hidden.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.util.StringUtils;

class ProvinceKeyboardListener2 implements KeyboardProvinceView.OnKeyboardListener {

    final BindCarNumActivity activity;

    ProvinceKeyboardListener2(BindCarNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListener(String data) {
        // Null or empty values leave the button text and keyboard unchanged.
        if (!StringUtils.isEmptyOrNull(data)) {
            activity.btn_car_number_province.setText(data);
            activity.provinceKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * The enter, blank and cancel keys do nothing here, so only a province value closes the
     * keyboard.
     */
    @Override
    public void onEnterListener() {
    }

    @Override
    public void onBlankListener() {
    }

    @Override
    public void onCancleListener() {
    }
}
