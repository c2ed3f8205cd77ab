/*
 * Replaces the locally stored orders with those in a JSON array. doInBackground clears the store.
 * onPostExecute then queues one SubmitOrderTask per array entry on ThreadPoolRunner, so each save
 * runs on its own.
 */
package com.zalremex.ui.activity;

import com.zalremex.async.BackgroundTask;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.dao.LocalDataDao;

import org.json.JSONArray;
import org.json.JSONObject;

class SubmitOrdersTask extends BackgroundTask
{
	final InstallActivity	activity;
	final JSONArray			orders;

	SubmitOrdersTask(InstallActivity activity, JSONArray orders)
	{
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public Object doInBackground()
	{
		// Clearing happens here, before the per-entry saves are queued.
		LocalDataDao.clearScOrders();
		return null;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		JSONObject order = null;
		for (int i = 0; i < orders.length(); i++)
		{
			order = orders.optJSONObject(i);
			// An array of three entries queues three independent tasks; the order in which they
			// finish is not fixed.
			ThreadPoolRunner.execute(new SubmitOrderTask(this, order));
		}
	}
}
