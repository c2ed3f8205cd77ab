/*
 * Handles the end of an avatar upload: on success it deletes the local image file, points the
 * user's head URL at the uploaded key and sends a profile update; on failure it closes the
 * progress dialog and shows the default toast.
 */
package com.zalremex.ui.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

import com.zalremex.request.ApiRequest;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class AvatarUploadCompletionHandler implements UpCompletionHandler
{
	final UserInfoActivity	activity;

	AvatarUploadCompletionHandler(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response)
	{
		if (info.isOK())
		{
			// 删除本地的图片
			File f = new File(activity.user.getHeadUrlCipher());
			if (f.exists())
			{
				f.delete();
			}
			// If the response has no key, or an empty one, the head URL is left as it was.
			String realUrl = response.optString("key", "");
			if (!StringUtils.isEmptyOrNull(realUrl))
			{
				activity.user.setHeadUrlCipher("http://cdn.example/" + realUrl);
			}
			// The profile update is sent whether or not a key came back.
			ApiRequest.getInstance(activity.getApplicationContext()).updateProfile(activity, 100, activity.user);
		}
		else
		{
			CommonUtil.dismissProgressDialog();
			ToastUtils.showDefaultToast();
		}
	}
}
