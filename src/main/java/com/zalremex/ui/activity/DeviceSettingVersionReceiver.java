/*
 * Broadcast receiver for the settings screen. For any non-null intent it dismisses the progress
 * dialog, then uses versionOrTF to choose between a version dialog and a toast picked by the
 * content extra. Other versionOrTF values show nothing.
 */
package com.zalremex.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class DeviceSettingVersionReceiver extends BroadcastReceiver {

    final DeviceSettingActivity activity;

    DeviceSettingVersionReceiver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            CommonUtil.dismissProgressDialog();
            String s = intent.getStringExtra("versionOrTF");
            if (s.equals("version")) {
                String s1 = intent.getStringExtra("content");
                // The message is the app version label with the local version name, a blank line,
                // then the tip string followed by the device's content. For example, content "2.1"
                // makes the text end with "2.1".
                String s2 = (new StringBuilder(String.valueOf(activity.getString(R.string.app_version_label)))).append(CommonUtil.getVersionName(activity)).append("\n\n").append(activity.getString(R.string.ysy_tip_e9)).append(s1).toString();
                activity.showConfirmDialog(s2);
            } else if (s.equals("TF")) {
                CommonUtil.dismissProgressDialog();
                // Only the exact string "true" gives the ysy_tip_ec toast; any other content,
                // including other casings, gives ysy_tip_e2.
                if (intent.getStringExtra("content").equals("true"))
                    ToastUtils.showShortToast(activity.getString(R.string.ysy_tip_ec));
                else
                    ToastUtils.showShortToast(activity.getString(R.string.ysy_tip_e2));
            }
        }
    }
}
