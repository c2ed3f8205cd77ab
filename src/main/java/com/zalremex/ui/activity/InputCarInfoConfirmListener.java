/*
 * Checks the car-info input screen's value and returns it to the caller. The value is read from
 * the second input for the frame-number title and from the first input otherwise. Mileage must be
 * numeric and phone numbers must pass a check. A valid value goes back with result code 100.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class InputCarInfoConfirmListener implements View.OnClickListener
{
	final InputCarInfoActivity	activity; 

	InputCarInfoConfirmListener(InputCarInfoActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		String s = null;
		// "车架号" (frame number) is the only title that reads secondInputView.
		if ("车架号".equals(activity.title))
		{
			s = activity.secondInputView.getText().toString();
		} else
		{
			s = activity.inputView.getText().toString();
		}
		// An empty or null value skips all checks and goes straight to the prompt below.
		if (!StringUtils.isEmptyOrNull(s))
		{
			if ("当前里程".equals(activity.title))
			{
				// Mileage passes if it is a decimal or a positive integer: "12.5" or "300" pass,
				// "abc" shows "请输入数字".
				if (!CommonUtil.isDecimal(s) && !CommonUtil.isPositiveInteger(s))
				{
					ToastUtils.showToast("请输入数字", Toast.LENGTH_SHORT);
					return;
				}
			} else if ("车主电话".equals(activity.title))
			{
				Logger.logInfo("123456", s);
				// The phone title accepts only text that passes CommonUtil.isPlateNumberPhone;
				// anything else shows "号码不合法" and the screen stays open.
				if (!CommonUtil.isPlateNumberPhone(s))
				{
					ToastUtils.showToast("号码不合法", Toast.LENGTH_SHORT);
					return;
				}
			}
			Intent intent = new Intent();
			intent.putExtra("title", activity.title);
			intent.putExtra("position", activity.inputMode);
			intent.putExtra("value", s);
			// Callers must look for code 100 and read the title, position and value extras.
			activity.setResult(100, intent);
			activity.finish();
			return;
		} else
		{
			// The prompt is "请输入" followed by the current title.
			ToastUtils.showToast((new StringBuilder("请输入")).append(activity.title).toString(), Toast.LENGTH_SHORT);
			return;
		}
	}
}
