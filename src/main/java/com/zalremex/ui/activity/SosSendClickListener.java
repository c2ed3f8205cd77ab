/*
 * Validates the add-contact dialog before saving. An empty name, an empty phone, or a phone that
 * StringUtils.isPhoneNumber rejects each shows a short toast and leaves the dialog open. Only
 * valid input starts a SosSendTask on the thread pool.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zalremex.R;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class SosSendClickListener implements View.OnClickListener
{
	
	final SOSActivity activity;
	
	SosSendClickListener(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Checks run in order and stop at the first failure, so a dialog with both fields empty
		// reports only the missing name.
		if (TextUtils.isEmpty(activity.sosDialog.getSOS_Name()))
		{
			// 联系人姓名为空
			ToastUtils.showShortToast(activity.getApplicationContext(),
					activity.getString(R.string.chemi_str_sos_null_name));
		}
		else if (TextUtils.isEmpty(activity.sosDialog.getSOS_Phone()))
		{
			// SOS手机号码为空
			ToastUtils.showShortToast(activity.getApplicationContext(),
					activity.getString(R.string.chemi_str_sos_null_phone));
		}
		else if (!TextUtils.isEmpty(activity.sosDialog.getSOS_Phone())
				&& !StringUtils.isPhoneNumber(activity.sosDialog.getSOS_Phone()))
		{
			// 号码格式不正确
			ToastUtils.showShortToast(activity.getApplicationContext(),
					activity.getString(R.string.chemi_str_phone_error));
		}
		else
		{
			// 后台保存联系人
			ThreadPoolRunner.execute(new SosSendTask(this));
		}
	}

}
