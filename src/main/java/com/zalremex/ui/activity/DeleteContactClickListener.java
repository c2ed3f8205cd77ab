/*
 * Click listener for deleting one SOS contact: it keeps the phone and list position given at
 * construction and passes them to a DeleteContactTask on the thread pool.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.async.ThreadPoolRunner;

/**
 * 删除选择的联系人按钮的监听事件
 */
class DeleteContactClickListener implements View.OnClickListener
{
	
	final SOSActivity activity;
	final String contactPhone;
	/**
	 * Index into numberList that is removed after the delete; it is fixed when the listener is
	 * built.
	 */
	final int position;
	
	DeleteContactClickListener(SOSActivity activity, String contactPhone,
			int position)
	{
		this.activity = activity;
		this.contactPhone = contactPhone;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		ThreadPoolRunner.execute(new DeleteContactTask(this));
	}

}
