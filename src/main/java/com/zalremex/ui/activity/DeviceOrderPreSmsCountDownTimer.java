/*
 * Countdown that keeps the SMS code button disabled and labelled with the seconds left, then
 * re-enables the button and restores its label when time runs out.
 */
package com.zalremex.ui.activity;

import android.os.CountDownTimer;

class DeviceOrderPreSmsCountDownTimer extends CountDownTimer{
	final DeviceOrderPreActivity activity;

	 DeviceOrderPreSmsCountDownTimer(DeviceOrderPreActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void onFinish() {
		activity.tv_btn_sms_check.setClickable(true);
		activity.tv_btn_sms_check.setEnabled(true);
		activity.tv_btn_sms_check.setText("获取验证码");
	}

	public void onTick(long millisUntilFinished) {
		activity.tv_btn_sms_check.setClickable(false);
		activity.tv_btn_sms_check.setEnabled(false);
		// Integer division truncates, so 59500 ms left shows as 59 seconds.
		activity.tv_btn_sms_check.setText((new StringBuilder("短信倒计时")).append(millisUntilFinished / 1000L).append("秒").toString());
	}
}
