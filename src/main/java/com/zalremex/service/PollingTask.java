/*
 * Loads the current user's stored order ids and asks the service to query them. doInBackground
 * reads the ids for the uid of TApplication.getCurrentUser. onPostExecute joins them with commas
 * and passes the result to service.queryOrders.
 */
package com.zalremex.service;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.util.StringUtils;

import java.util.List;

/**
 * 轮询
 */
class PollingTask extends BackgroundTask {
    final PollingService service;

    PollingTask(PollingService inService) {
        this.service = inService;
    }

    @Override 
    public Object doInBackground() {
        return  LocalDataDao.loadScOrderIds(TApplication.getCurrentUser().getUid());
    }
    
    @Override 
    public void onPostExecute(Object result) {
        if (result != null) {
           List ids = (List)result;
           StringBuilder idBuffer = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                idBuffer.append((String) ids.get(i) + ",");
            }
            if(!StringUtils.isEmptyOrNull(idBuffer.toString()) && idBuffer.length() > 1){
                // Drops the trailing comma, so ids a and b give "a,b". An empty list builds "" and
                // makes no query.
                service.queryOrders(idBuffer.toString().substring(0, idBuffer.length() - 1));
            }
        }
        
    }
}
