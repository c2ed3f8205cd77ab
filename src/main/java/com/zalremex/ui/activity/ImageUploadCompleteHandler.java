/*
 * Upload completion callback for ShowBigPictrue. On success it builds the image URL from the
 * returned key and stores it in uploadedUrl; on failure it shows the default toast. In both cases
 * it closes the progress dialog.
 */
package com.zalremex.ui.activity;

import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class ImageUploadCompleteHandler implements UpCompletionHandler {

    final ShowBigPictrue activity;

    ImageUploadCompleteHandler(ShowBigPictrue activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // optString falls back to an empty string, so a response without a key leaves
            // uploadedUrl unchanged.
            String fileKey = response.optString("key", "");
            if (!StringUtils.isEmptyOrNull(fileKey)) {
                //保存上传好的图片url
                activity.uploadedUrl = "http://images.example/" + fileKey;
                Logger.logInfo(ShowBigPictrue.TAG, "url = " + activity.uploadedUrl);
            }
        } else {
            ToastUtils.showDefaultToast();
        }
        CommonUtil.dismissProgressDialog();
    }
}
