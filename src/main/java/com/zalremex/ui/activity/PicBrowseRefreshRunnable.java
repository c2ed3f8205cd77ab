/*
 * Runnable that starts the picture browse activity's delete task when it is run.
 */
package com.zalremex.ui.activity;

class PicBrowseRefreshRunnable implements Runnable {
	final PicBrowseActivity activity;

	PicBrowseRefreshRunnable(PicBrowseActivity picBrowseActivity) {
		this.activity = picBrowseActivity;
	}

	@Override
	public void run() {
		this.activity.startDeleteTask();
	}

}
