package com.zalremex.ui.activity;

//刷新视频列表
class VideoBrowseRefreshTask implements Runnable {
	final VideoBrowseActivity activity;

	VideoBrowseRefreshTask(VideoBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only forwards to the rescan and keeps no state of its own.
		new VideoBrowseScanTask(activity).run();
	}
}
