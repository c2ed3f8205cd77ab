package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;

/**
 * Saves the dialog's contact in the background, then puts it at the top of numberList and closes
 * the dialog.
 */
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
		setting.setCity(TApplication.getCurrentUser().getUid());
		setting.setDistrict(listener.activity.sosDialog.getSOS_Name());
		setting.setStreet(listener.activity.sosDialog.getSOS_Phone());
		// Radius "1" makes LoadContactsTask list this entry as a custom contact; PageSize "0"
		// saves it unselected, so selectedCount stays the same.
		setting.setRadius("1");
		setting.setPageSize("0");
		setting.setPageIndex("0");
		LocalDataDao.saveSosContact(setting);
		return setting;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		Settings setting = (Settings) obj;
		listener.activity.numberList.add(0, setting);
		listener.activity.numberAdapter.notifyDataSetChanged();
		// 关闭对话框
		listener.activity.sosDialog.dismiss();
	}

}
