/*
 * Completion handler for the third order picture, run by the upload library once that file's
 * upload ends. It closes the progress dialog, and on success removes the local file at picPath and
 * turns the returned key into a URL under the images host. The submit call carries the order
 * number and a constant 1000 alongside the three URLs.
 */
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
 * Handler for the third picture: deletes picPath and fills m_travel_license_pic. Whichever handler
 * submits, the URLs always go in the order install, confirmation, licence.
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
				this.activity.m_travel_license_pic = "http://images.example/" + photoKey;
				Log.d("OrderPicUploadActivity",
						"imageFileURL_3 == " + this.activity.m_travel_license_pic);
				// Submission happens only when the first two handlers have already stored their
				// URLs, since this one has just filled its own.
				if ((!TextUtils.isEmpty(this.activity.m_install_assurance_pic))
						&& (!TextUtils.isEmpty(this.activity.m_install_validate_pic))
						&& (!TextUtils.isEmpty(this.activity.m_travel_license_pic)))
					ApiRequest.getInstance(this.activity.getApplicationContext())
							.submitDrivingLicense(this.activity,
									this.activity.m_install_validate_pic,
									this.activity.m_install_assurance_pic,
									this.activity.m_travel_license_pic,
									this.activity.orderInfo.getOrderNum(), 1000);
			}
		}else{
			ToastUtils.showDefaultToast();
		}
	}

}
