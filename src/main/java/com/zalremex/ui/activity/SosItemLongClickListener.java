package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.Settings;

/**
 * 长按自定义联系人：询问是否删除
 */
class SosItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	
	final SOSActivity activity;
	
	SosItemLongClickListener(SOSActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id)
	{
		Settings contact = activity.numberList.get(index);
		activity.showDeleteDialog(contact.getName(), contact.getPhone(), index);
		return true;
	}

}
