/*
 * Background task that reads the current user's stored order ids. Back on the UI thread, it passes
 * them to the activity as one comma-separated string, or calls fetchOrderList when there are none.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.util.StringUtils;

import java.util.List;

class DeviceOrderLoadTask extends BackgroundTask {

    final DeviceOrderActivity activity;

    DeviceOrderLoadTask(DeviceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() {
        // Runs off the UI thread and needs a logged-in user, because the result of
        // getCurrentUser() is dereferenced.
        return LocalDataDao.loadScOrderIds(TApplication.getCurrentUser().getUid());
    }

    @Override
    public void onPostExecute(Object obj) {
        if (obj == null) {
            return;
        } else {
            List list = (List) obj;
            // join the ids with commas
            StringBuilder stringbuilder = new StringBuilder();
            // Each id gets a trailing comma: ["12", "34"] builds "12,34,", and the substring below
            // drops the last comma to give "12,34".
            for (int i = 0; i < list.size(); i++)
                stringbuilder.append((new StringBuilder(String.valueOf((String) list.get(i)))).append(",").toString());

            // An empty list leaves the builder empty, so the else branch calls fetchOrderList.
            if (!StringUtils.isEmptyOrNull(stringbuilder.toString()) && stringbuilder.length() > 1) {
                activity.submitRequest(stringbuilder.toString().substring(0, stringbuilder.length() - 1));
                return;
            } else {
                activity.fetchOrderList();
                return;
            }
        }
    }
}
