/*
 * Handler for the results of the SMS code request on the order-entry screen. Message 0 only logs,
 * message 1 stops the countdown and makes the send button usable again, and other values are
 * ignored.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class DeviceOrderPreMessageHandler extends Handler {
	final DeviceOrderPreActivity activity;

	DeviceOrderPreMessageHandler(DeviceOrderPreActivity activity) {
		this.activity = activity;
	}

	/**
	 * This overrides dispatchMessage, so each message goes straight into this switch.
	 */
	public void dispatchMessage(Message message) {
		switch (message.what) {
		case 0:
			Log
					.d(DeviceOrderPreActivity.TAG,
							"服务器请求成功，等待运营商短信...");
			break;

		case 1:
			// The timer may not exist yet, hence the null check.
			if (activity.smsCountDownTimer != null)
				activity.smsCountDownTimer.cancel();
			Toast.makeText(activity, "短信验证码发送失败", Toast.LENGTH_SHORT)
					.show();
			// The label is reset and the button is made clickable and enabled, so the user can ask
			// for a new code.
			activity.tv_btn_sms_check.setText("获取验证码");
			activity.tv_btn_sms_check.setClickable(true);
			activity.tv_btn_sms_check.setEnabled(true);
			break;

		default:
			break;
		}
	}
}
