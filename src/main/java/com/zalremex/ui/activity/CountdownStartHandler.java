/*
 * Reacts to the result of sending an SMS code. On success it starts a sixty-second resend
 * countdown on the activity; on failure it only closes the progress dialog and reports the error.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalremex.util.CommonUtil;

class CountdownStartHandler extends Handler {
    final FindPasswordCodeActivity activity;

    CountdownStartHandler(FindPasswordCodeActivity findPasswordCodeActivity) {
        this.activity = findPasswordCodeActivity;
    }

    /**
     * Only what codes 0 and 1 are handled, the same codes SmsCodeRequestRunnable sends. Because
     * dispatchMessage itself is overridden, Runnables posted to this handler are not run.
     */
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(this.activity, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                // 60000 ms in 1000 ms steps gives one tick per second, and the timer is kept on
                // the activity.
                this.activity.countDownTimer = new ResendCountDownTimer(this.activity, 60000, 1000);
                this.activity.countDownTimer.start();
                CommonUtil.dismissProgressDialog();
                return;
            case 1:
                CommonUtil.dismissProgressDialog();
                Toast.makeText(this.activity, "短信验证码发送失败", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
