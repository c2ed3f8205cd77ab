/*
 * Completion handler for the second picture upload, sharing its URL fields with the first and
 * third handlers through the upload activity. Each handler checks all three fields, so submission
 * waits until every picture has a URL.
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
 * Same flow as the first-picture handler, for the second picture: deletes installInsurePicPath and
 * fills m_install_assurance_pic.
 */
class OrderPicSecondUploadCallback implements UpCompletionHandler {
	final OrderPicUploadActivity activity;

	OrderPicSecondUploadCallback(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void complete(String key, ResponseInfo responseInfo,
						 JSONObject jsonObject) {
		CommonUtil.dismissProgressDialog();
		// A failed upload keeps the local file and leaves m_install_assurance_pic untouched; the
		// user only sees the default toast.
		if(responseInfo.isOK()){
			File file = new File(activity.installInsurePicPath);
			if (file.exists()) {
				file.delete();
			}

			String photoKey = jsonObject.optString("key", "");
			// An empty or missing key skips both the URL update and the submit check.
			if (!TextUtils.isEmpty(photoKey)) {
				activity.m_install_assurance_pic = "http://images.example/" + photoKey;
				Log.d("OrderPicUploadActivity", "imageFileURL_2 == " + activity.m_install_assurance_pic);
				// The check includes the field just set, so in practice it waits on the first and
				// third URLs.
				if ((!TextUtils.isEmpty(activity.m_install_assurance_pic))
						&& (!TextUtils.isEmpty(activity.m_install_validate_pic))
						&& (!TextUtils.isEmpty(activity.m_travel_license_pic))) {
					ApiRequest.getInstance(activity.getApplicationContext()).submitDrivingLicense(activity, activity.m_install_validate_pic, activity.m_install_assurance_pic, activity.m_travel_license_pic, activity.orderInfo.getOrderNum(), 1000);
				}
			}

		} else{
			ToastUtils.showDefaultToast();
		}
	}

}
