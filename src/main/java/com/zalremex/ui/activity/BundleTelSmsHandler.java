/*
 * Shows the outcome of a verification-code send to the binding activity. Message what 0 is success
 * and what 1 is failure. Any other value is ignored.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalremex.util.CommonUtil;

/**
 * 绑定手机短信的处理
 */
class BundleTelSmsHandler extends Handler {
    final BundleTelActivity activity;

    BundleTelSmsHandler(BundleTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
        case 0:
            Toast.makeText(activity, "\u77ED\u4FE1\u9A8C\u8BC1\u7801\u53D1\u9001\u6210\u529F", Toast.LENGTH_SHORT).show();
            CommonUtil.dismissProgressDialog();
            // On success, a fresh timer of 60000 ms ticking every 1000 ms replaces the activity's
            // helper and starts. This locks the get-code button for 60 seconds.
            activity.helper = new SmsCodeCountDownTimer(activity, 60000L, 1000L);
            activity.helper.start();
            break;
        case 1:
            // On failure, the progress dialog is dismissed and no countdown starts, so the
            // get-code button keeps its current state.
            CommonUtil.dismissProgressDialog();
            Toast.makeText(activity, "\u77ED\u4FE1\u9A8C\u8BC1\u7801\u53D1\u9001\u5931\u8D25", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
