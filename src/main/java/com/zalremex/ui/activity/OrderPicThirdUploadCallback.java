package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.zalremex.request.ApiRequest;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

/**
 * Handler for the third picture: deletes picPath and fills cropPath. Whichever handler submits,
 * the URLs always go in the order draft, backup, crop.
 */
class OrderPicThirdUploadCallback implements UpCompletionHandler {
	final OrderPicUploadActivity activity;

	OrderPicThirdUploadCallback(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void complete(String key, ResponseInfo responseInfo,
						 JSONObject jsonObject) {
		CommonUtil.dismissProgressDialog();
		if (responseInfo.isOK()) {
			File file = new File(this.activity.picPath);
			if (file.exists()) {
				file.delete();
			}
			String photoKey = jsonObject.optString("key", "");
			if (!TextUtils.isEmpty(photoKey)) {
				this.activity.cropPath = "http://images.example/" + photoKey;
				Log.d("OrderPicUploadActivity",
						"imageFileURL_3 == " + this.activity.cropPath);
				// Without braces only the submit call is conditional; the log line above runs for
				// every non-empty key.
				if ((!TextUtils.isEmpty(this.activity.backupPath))
						&& (!TextUtils.isEmpty(this.activity.draftPath))
						&& (!TextUtils.isEmpty(this.activity.cropPath)))
					ApiRequest.getInstance(this.activity.getApplicationContext())
							.submitDrivingLicense(this.activity,
									this.activity.draftPath,
									this.activity.backupPath,
									this.activity.cropPath,
									this.activity.orderInfo.getModel(), 1000);
			}
		}else{
			ToastUtils.showDefaultToast();
		}
	}

}
