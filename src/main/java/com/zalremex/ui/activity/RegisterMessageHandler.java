/*
 * Shows the outcome of the registration SMS request: a toast for both codes and, on success, the
 * code-entry screen. RegisterActivity's phone and verifyCode are read when the message is handled,
 * so they must already hold the values that were sent.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalremex.util.IntentUtil;

/**
 * Message 0 means the SMS code was sent and opens the code screen (request 10); 1 means it failed.
 */
class RegisterMessageHandler extends Handler {
    final RegisterActivity activity;

    RegisterMessageHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(this.activity, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                // The bundle carries the number and the expected code under the keys "phone" and
                // "code".
                Bundle bundle = new Bundle();
                bundle.putString("phone", this.activity.phone);
                bundle.putString("code", this.activity.verifyCode);
                IntentUtil.startActivityForResult(this.activity, RegisterCodeActivity.class, bundle, 10);
                return;
            case 1:
                Toast.makeText(this.activity, "短信验证码发送失败", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
