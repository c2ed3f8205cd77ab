/*
 * Background task that saves one install order locally, stamped with the current time.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

class UploadInstallTask extends BackgroundTask
{
	final InstallActivity	activity;
	final String			orderId;
	final String			isBuy;

	UploadInstallTask(InstallActivity activity, String orderId, String isBuy)
	{
		this.activity = activity;
		this.orderId = orderId;
		this.isBuy = isBuy;
	}

	@Override
	public Object doInBackground()
	{
		// Uses "" as the user id when no one is logged in; the time is milliseconds since the
		// epoch as a decimal string, since "" + 42L gives "42".
		LocalDataDao.saveInstallOrder(TApplication.getCurrentUser() != null ? TApplication.getCurrentUser().getUid() : "",
				orderId, isBuy, "" + System.currentTimeMillis());
		return null;
	}

	@Override
	public void onPostExecute(Object obj)
	{

	}
}
