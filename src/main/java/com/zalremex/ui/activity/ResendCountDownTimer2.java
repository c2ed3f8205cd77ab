/*
 * Drives RegisterCodeActivity's txt_reset through a countdown and shares the activity's canResend
 * flag with it. Each tick rewrites the seconds left and keeps the control disabled, and the finish
 * swaps in the resend text and enables it.
 */
package com.zalremex.ui.activity;

import android.os.CountDownTimer;

import com.zalremex.R;

/**
 * Keeps the resend control disabled while counting down and re-enables it when finished.
 */
class ResendCountDownTimer2 extends CountDownTimer {
    final RegisterCodeActivity activity;

    public ResendCountDownTimer2(RegisterCodeActivity registerCodeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerCodeActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated. For example, 59999 ms shows "59".
        this.activity.txt_reset.setText(String.format(this.activity.getString(R.string.str_login_password_again), new Object[]{"" + (millisUntilFinished / 1000)}));
        // The flag is written before setEnabled reads it, so canResend and the view's enabled
        // state always agree. Setting it on every tick keeps it false for the whole count.
        this.activity.canResend = false;
        this.activity.txt_reset.setEnabled(this.activity.canResend);
    }

    public void onFinish() {
        // The resend text is formatted with the phone number once the countdown ends.
        this.activity.txt_reset.setText(String.format(this.activity.getString(R.string.str_login_password_resend), new Object[]{"" + this.activity.phone}));
        this.activity.canResend = true;
        this.activity.txt_reset.setEnabled(this.activity.canResend);
    }
}
