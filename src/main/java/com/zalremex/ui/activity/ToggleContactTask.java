package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;

/**
 * Flips a custom contact's selected flag in storage, then mirrors the flip in numberList and
 * selectedCount.
 */
class ToggleContactTask extends BackgroundTask
{
	
	final SelectContactItemListener listener;
	final int position;
	
	ToggleContactTask(SelectContactItemListener listener, int position)
	{
		this.listener = listener;
		this.position = position;
	}

	@Override
	public Object doInBackground()
	{
		Object obj = null;
		// 写入数据库
		if (TApplication.getCurrentUser() != null)
		{
			Settings setting = new Settings();
			setting.setUserId(TApplication.getCurrentUser().getUid());
			setting.setName(listener.activity.numberList.get(position)
					.getName());
			setting.setPhone(listener.activity.numberList.get(position)
					.getPhone());
			// Writes the opposite of the row's sosEnter. For null or any other value, sosEnter is
			// left unset on the saved copy and onPostExecute changes nothing in memory.
			if (listener.activity.numberList.get(position).getSosEnter() != null
					&& listener.activity.numberList.get(position).getSosEnter()
							.equals("0"))
			{
				setting.setSosEnter("1");
			}
			else if (listener.activity.numberList.get(position).getSosEnter() != null
					&& listener.activity.numberList.get(position).getSosEnter()
							.equals("1"))
			{
				setting.setSosEnter("0");
			}
			setting.setSosType("1");
			// A non-null result is taken as success; null is also returned when there is no
			// current user.
			obj = LocalDataDao.saveSosContact(setting);
		}
		return obj;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		// The row still holds its old sosEnter here, so the branch taken matches the value
		// written. The count changes only on success.
		if (obj != null)
		{
			if (listener.activity.numberList.get(position).getSosEnter() != null
					&& listener.activity.numberList.get(position).getSosEnter()
							.equals("0"))
			{
				listener.activity.numberList.get(position).setSosEnter("1");
				listener.activity.selectedCount++;
			}
			else if (listener.activity.numberList.get(position).getSosEnter() != null
					&& listener.activity.numberList.get(position).getSosEnter()
							.equals("1"))
			{
				listener.activity.numberList.get(position).setSosEnter("0");
				listener.activity.selectedCount--;
			}
			listener.activity.numberAdapter.notifyDataSetChanged();
		}
	}

}
