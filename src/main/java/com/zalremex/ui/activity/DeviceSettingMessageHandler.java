/*
 * Main-thread handler for device version requests on the settings screen. Each message first
 * checks network reachability; if it fails, the progress dialog is dismissed and the same failure
 * toast is shown. Message 1001 shows the device version dialog, 1002 broadcasts a version query,
 * and any other value is ignored.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class DeviceSettingMessageHandler extends Handler {

    final DeviceSettingActivity activity;

    DeviceSettingMessageHandler(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message2) {
        int i = message2.what;
        switch (i) {
            default:
                return;
            case 1001:
                if (CommonUtil.isNetworkReachable()) {
                    CommonUtil.dismissProgressDialog();
                    // The progress dialog is dismissed before the version dialog opens, so the two
                    // are never shown together.
                    activity.showDeviceVersionDialog();
                } else {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast("\u8FDE\u63A5\u8BBE\u5907\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5");
                }
                break;
            case 1002:
                if (CommonUtil.isNetworkReachable()) {
                    String s2 = "version";
                    // On this path the progress dialog stays up. DeviceSettingVersionReceiver
                    // dismisses it when an intent reaches that receiver.
                    Intent intent = new Intent(MySettingActivity.sendAction);
                    intent.putExtra("flag", s2);
                    activity.sendBroadcast(intent);
                    activity.isDialogEnabled = true;
                } else {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast("\u8FDE\u63A5\u8BBE\u5907\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5");
                }
                break;
        }
    }
}
