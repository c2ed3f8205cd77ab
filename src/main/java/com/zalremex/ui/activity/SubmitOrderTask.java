/*
 * Background task that saves one order locally under the current user's id.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

import org.json.JSONObject;

class SubmitOrderTask extends BackgroundTask
{
	final SubmitOrdersTask	owner;
	final JSONObject		order;

	SubmitOrderTask(SubmitOrdersTask ownerTask, JSONObject order)
	{
		owner = ownerTask;
		this.order = order;
	}

	@Override
	public Object doInBackground()
	{
		// With no current user, nothing is saved.
		if (TApplication.getCurrentUser() != null)
		{
			// Keys come from order_id and time; optString gives "" when a key is missing.
			LocalDataDao.saveScOrder(TApplication.getCurrentUser().getUid(), order.optString("order_id"), order.optString("time"));
		}
		return null;
	}

	@Override
	public void onPostExecute(Object obj)
	{
	}
}
