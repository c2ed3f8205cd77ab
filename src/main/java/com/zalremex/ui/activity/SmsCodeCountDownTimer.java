/*
 * Drives the get-code button during a countdown. Each tick shows the whole seconds left and keeps
 * the button disabled with the disabled background. Finishing restores the "get code again" text,
 * the enabled background and clickability.
 */
package com.zalremex.ui.activity;

import android.os.CountDownTimer;

import com.zalremex.R;

/**
 * 获取验证码倒计时
 */
class SmsCodeCountDownTimer extends CountDownTimer {
    final BundleTelActivity activity;

    /**
     * millisInFuture is the total time in ms and countDownInterval is the tick interval in ms.
     */
    public SmsCodeCountDownTimer(BundleTelActivity activity, long millisInFuture, long countDownInterval) {
        // The SMS handler passes 60000 ms total with 1000 ms ticks.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.bt_get_code.setText(activity.getString(R.string.get_code_again));
        activity.bt_get_code.setBackgroundResource(R.mipmap.bg_code_btn_enabled);
        activity.bt_get_code.setClickable(true);
        activity.bt_get_code.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the remaining time, so 59500 ms remaining shows as 59.
        activity.bt_get_code.setText((new StringBuilder()).append(millisUntilFinished / 1000L).append("").toString());
        activity.bt_get_code.setBackgroundResource(R.mipmap.bg_code_btn_disabled);
        activity.bt_get_code.setClickable(false);
        activity.bt_get_code.setEnabled(false);
    }
}
