/*
 * Handles the upload result for the first of three order pictures. On success it deletes the local
 * file at installPicPath, stores the returned key as a full image URL in m_install_validate_pic,
 * and submits all three URLs for the order once every one is filled. The other two picture
 * callbacks do the same on their own fields, so the callback that finds all three filled is the
 * one that submits. On failure it shows the default toast.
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

class OrderPicFirstUploadCallback implements UpCompletionHandler {
	final OrderPicUploadActivity activity;

	OrderPicFirstUploadCallback(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void complete(String key, ResponseInfo responseInfo,
						 JSONObject jsonObject) {
		// The progress dialog is dismissed first so it closes on both success and failure.
		CommonUtil.dismissProgressDialog();
		if (responseInfo.isOK()) {
			File file = new File(this.activity.installPicPath);
			if (file.exists()) {
				file.delete();
			}
			// An empty or absent key leaves m_install_validate_pic unchanged, so this callback submits
			// nothing.
			String photoKey = jsonObject.optString("key", "");
			if (!TextUtils.isEmpty(photoKey)) {
				this.activity.m_install_validate_pic = "http://images.example/" + photoKey;
				Log.d("OrderPicUploadActivity", "imageFileURL_1 == "
						+ this.activity.m_install_validate_pic);
				if ((!TextUtils.isEmpty(this.activity.m_install_assurance_pic))
						&& (!TextUtils.isEmpty(this.activity.m_install_validate_pic))
						&& (!TextUtils.isEmpty(this.activity.m_travel_license_pic))) {
					ApiRequest.getInstance(this.activity.getApplicationContext()).submitDrivingLicense(this.activity, this.activity.m_install_validate_pic,
							this.activity.m_install_assurance_pic, this.activity.m_travel_license_pic,
							this.activity.orderInfo.getOrderNum(), 1000);
				}
			}
		}else{
			ToastUtils.showDefaultToast();
		}
	}

}
