package com.zalremex.ui.activity;

import android.os.CountDownTimer;

import com.zalremex.R;

/**
 * 获取验证码倒计时
 */
class SmsCodeCountDownTimer extends CountDownTimer {
    final BundleTelActivity activity;

    /**
     * l is the total time in ms and l1 is the tick interval in ms.
     */
    public SmsCodeCountDownTimer(BundleTelActivity bundleteltelactivity, long l, long l1) {
        super(l, l1);
        this.activity = bundleteltelactivity;
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the button is restored and enabled for another request.
        activity.bt_get_code.setText(activity.getString(R.string.get_code_again));
        activity.bt_get_code.setBackgroundResource(R.mipmap.bg_code_btn_enabled);
        activity.bt_get_code.setClickable(true);
        activity.bt_get_code.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        // Shows whole seconds left, so 59400 ms shows 59. The button stays disabled during the
        // countdown.
        activity.bt_get_code.setText((new StringBuilder()).append(l / 1000L).append("").toString());
        activity.bt_get_code.setBackgroundResource(R.mipmap.bg_code_btn_disabled);
        activity.bt_get_code.setClickable(false);
        activity.bt_get_code.setEnabled(false);
    }
}
