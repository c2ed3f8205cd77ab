/*
 * Calls WeizhangClient.getWeizhang with info off the calling thread, stores the reply in
 * activity.response and posts refreshRunnable to activity.handler. On any exception it only prints
 * the trace, so no refresh is posted and response keeps its previous value.
 */
package com.zalremex.ui.activity;

import com.ixvavo.api.client.WeizhangClient;
import com.ixvavo.api.client.json.CarInfo;

class WeizhangQueryThread extends Thread {

	final Cheshoye_ResultActivity activity;
	final CarInfo info;
	
	WeizhangQueryThread(Cheshoye_ResultActivity activity, CarInfo info){
		super();
		this.activity = activity;
		this.info = info;
	}
	
	@Override
	public void run() {
		try {
			activity.response = WeizhangClient.getWeizhang(info);
			activity.handler.post(activity.refreshRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
