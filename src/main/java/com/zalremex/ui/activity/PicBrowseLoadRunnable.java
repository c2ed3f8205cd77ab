/*
 * Loads the current user's photos from their photo directory into the shared static list and
 * reverses the loaded order. It then sends message 0 to the browse handler so the grid is built.
 */
package com.zalremex.ui.activity;

import com.zalremex.AppConfig;
import com.zalremex.TApplication;

import java.io.File;
import java.util.Collections;

class PicBrowseLoadRunnable implements Runnable {
	final PicBrowseActivity activity;

	PicBrowseLoadRunnable(PicBrowseActivity picBrowseActivity) {
		this.activity = picBrowseActivity;
	}

	@Override
	public void run() {
		PicBrowseActivity.selectedPhotos.clear();
		PicBrowseActivity.selectedPhotos = this.activity.photoLoader
				.loadPhotos(new File(AppConfig.nightDeviceDir
						+ TApplication.getCurrentUser().getUid() + "/" + "photo"));
		Collections.reverse(PicBrowseActivity.selectedPhotos);
		this.activity.handler.sendEmptyMessage(0);
	}

}
