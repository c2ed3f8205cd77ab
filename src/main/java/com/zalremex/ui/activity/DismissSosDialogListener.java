/*
 * Click listener that closes the SOS screen's add-contact dialog, doing nothing if that dialog has
 * not been created.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * 关闭添加联系人SOS按钮对话框的监听事件
 */
class DismissSosDialogListener implements View.OnClickListener
{
	
	final SOSActivity activity;
	
	DismissSosDialogListener(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.sosDialog != null)
		{
			// 关闭对话框
			activity.sosDialog.dismiss();
		}
	}

}
