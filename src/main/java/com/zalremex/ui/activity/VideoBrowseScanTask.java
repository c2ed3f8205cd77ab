/*
 * Rebuilds the activity's video list from the current user's video folder under the configured
 * device directory. It then reverses the list order and sends message 0 so the handler refreshes
 * the grid.
 */
package com.zalremex.ui.activity;

import com.zalremex.AppConfig;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;

import java.io.File;
import java.util.Collections;

class VideoBrowseScanTask implements Runnable {
	final VideoBrowseActivity activity;

	VideoBrowseScanTask(VideoBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Clearing first stops earlier results from being repeated on a rescan.
		activity.videoList.clear();
		CommonUtil.collectVideoFiles(activity.videoList, new File((new StringBuilder())
				.append(AppConfig.nightDeviceDirAlt).append(
						TApplication.getCurrentUser().getUid()).append(
						"/video").toString()));
		// Reverses whatever order collectVideoFiles produced before the grid is rebuilt.
		Collections.reverse(activity.videoList);
		activity.handler.sendEmptyMessage(0);
	}
}
