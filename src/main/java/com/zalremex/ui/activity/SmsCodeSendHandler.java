/*
 * Handles the SMS sending result on the phone number screen. Success closes the progress dialog
 * and opens FindPasswordCodeActivity with the phone and code; failure closes the dialog and
 * reports the error.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;

class SmsCodeSendHandler extends Handler {
    final FindPasswordActivity activity;

    SmsCodeSendHandler(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    /**
     * what values other than 0 and 1 are ignored.
     */
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(this.activity, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                CommonUtil.dismissProgressDialog();
                Bundle bundle = new Bundle();
                // The code travels with the phone number so the next screen has both.
                bundle.putString("phone", this.activity.phone);
                bundle.putString("code", this.activity.code);
                IntentUtil.startActivity(this.activity, FindPasswordCodeActivity.class, bundle);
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
