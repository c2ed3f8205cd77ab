/*
 * Saves the contact typed into the SOS dialog to local storage off the UI thread, then puts it at
 * the top of the custom list and closes the dialog.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;

class SosSendTask extends BackgroundTask
{
	
	final SosSendClickListener listener;
	
	SosSendTask(SosSendClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public Object doInBackground()
	{
		Settings setting = new Settings();
		// Requires a signed-in user, since getCurrentUser() is dereferenced without a check.
		setting.setUserId(TApplication.getCurrentUser().getUid());
		setting.setName(listener.activity.sosDialog.getSOS_Name());
		setting.setPhone(listener.activity.sosDialog.getSOS_Phone());
		// sosType "1" makes LoadContactsTask list this entry as a custom contact; sosEnter "0"
		// saves it unselected, so selectedCount stays the same.
		setting.setSosType("1");
		setting.setSosEnter("0");
		setting.setPageIndex("0");
		LocalDataDao.saveSosContact(setting);
		return setting;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		Settings setting = (Settings) obj;
		// Inserted at index 0 so the new contact appears first, which moves every existing row's
		// index up by one.
		listener.activity.numberList.add(0, setting);
		listener.activity.numberAdapter.notifyDataSetChanged();
		// 关闭对话框
		listener.activity.sosDialog.dismiss();
	}

}
