/*
 * Calls activity.updateResultView; WeizhangQueryThread posts this to the activity's handler once
 * the response is stored.
 */
package com.zalremex.ui.activity;

class ResultRefreshRunnable implements Runnable {

	final Cheshoye_ResultActivity activity;

	ResultRefreshRunnable(Cheshoye_ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateResultView();
	}

}
