/*
 * Background task that saves one order's "order_id" and "time" fields to local storage under the
 * current user's uid. OrderSyncTask queues one of these per order after clearing the stored
 * orders, and nothing is done once it finishes.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

import org.json.JSONObject;

class OrderRecordTask extends BackgroundTask {

		final JSONObject order;
		final OrderSyncTask parent;

		OrderRecordTask(OrderSyncTask task, JSONObject order) {
			parent = task;
			this.order = order;
		}

		@Override
		public Object doInBackground() {
			// 保存到数据库
			if (null != TApplication.getCurrentUser()) {
				// When getCurrentUser() returns null, nothing is saved.
				LocalDataDao.saveScOrder(TApplication.getCurrentUser().getUid(), order.optString("order_id"), order.optString("time"));
			}
			
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			
		}
}
