/*
 * Replaces the locally stored orders with the given JSON array. The background step clears them;
 * the completion step then queues one OrderRecordTask per array entry on the thread pool and
 * schedules PollingService to repeat every AppConfig.orderPollSeconds.
 */
package com.zalremex.ui.activity;

import com.zalremex.AppConfig;
import com.zalremex.async.BackgroundTask;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.service.PollingService;
import com.zalremex.util.AlarmUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderSyncTask extends BackgroundTask {

		final JSONArray orders;
		final MainActivity activity;

		OrderSyncTask(MainActivity act, JSONArray list) {
			activity = act;
			orders = list;
		}

		@Override
		public Object doInBackground() {
			// Clearing has to happen before any save, and the saves are queued only from
			// onPostExecute, so old and new orders do not mix.
			LocalDataDao.clearScOrders();
			
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			//逐条保存订单
			for(int i = 0; i < orders.length(); i++){
				JSONObject order = orders.optJSONObject(i);
				
				ThreadPoolRunner.execute(new OrderRecordTask(this, order));
			}
			
			//轮询
			AlarmUtil.scheduleRepeatingService(activity, AppConfig.orderPollSeconds, PollingService.class, "com.zalremex.service.PollingService");
		}
}
