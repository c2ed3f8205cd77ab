/*
 * Click listener that closes the SOS screen's delete dialog, doing nothing if that dialog has not
 * been created.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * 关闭删除SOS联系人对话框的监听事件
 */
class DismissDeleteDialogListener implements View.OnClickListener
{
	
	final SOSActivity activity;
	
	DismissDeleteDialogListener(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.deleteDialog != null)
		{
			// 关闭对话框
			activity.deleteDialog.dismiss();
		}
	}

}
