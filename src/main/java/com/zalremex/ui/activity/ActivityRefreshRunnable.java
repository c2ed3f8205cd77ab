/*
 * Runnable that, when run, asks the traffic query screen to show its car type popup.
 */
package com.zalremex.ui.activity;

class ActivityRefreshRunnable implements Runnable{
	final TrafficQueryActivity	activity;
	
	ActivityRefreshRunnable(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.showCarTypePopup();
	}
}
