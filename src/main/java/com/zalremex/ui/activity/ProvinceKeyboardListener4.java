/*
 * Receives keys from the province keyboard. A chosen prefix is written to the plate button and the
 * keyboard is hidden. The prefix plus the typed remainder is then checked as a plate once the
 * remainder has six characters. Cancel only hides the keyboard, and enter and blank do nothing.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class ProvinceKeyboardListener4 implements KeyboardProvinceView.OnKeyboardListener {
    final CarMessageActivity activity;
    ProvinceKeyboardListener4(final CarMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onListener(String word) {
        activity.btn_carnum.setText(word);
        activity.provinceKeyboardView.setVisibility(View.GONE);

        String shortCarNum = activity.btn_carnum.getText().toString().trim();
        String longCarNum = activity.carNumberText;
        // The prefix is read back from the button and trimmed, then joined in front of
        // carNumberText. For example, a one-character prefix and a six-character remainder give a
        // seven-character string.
        String carNum = shortCarNum.concat(longCarNum);
        // Validation waits until the remainder is exactly six characters, so a partly typed number
        // raises no error toast.
        if(!TextUtils.isEmpty(longCarNum) && longCarNum.length() == 6){
            if(!CommonUtil.isPlateNumber(carNum))
                ToastUtils.showShortToast(activity.getString(R.string.car_number_error));
        }

    }
    @Override
    public void onCancleListener() {
        activity.provinceKeyboardView.setVisibility(View.GONE);
    }

    @Override
    public void onEnterListener() {
    }

    @Override
    public void onBlankListener() {
    }
}
