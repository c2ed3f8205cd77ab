/*
 * Updates the picture browse screen from messages; both cases read the static selectedPhotos list.
 * What 0 follows a finished load and rebuilds the grid adapter, while what 1 only refreshes the
 * title and the empty view.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalremex.ui.adapter.PicGridAdapter;
import com.zalremex.util.CommonUtil;

class PicBrowseMessageHandler implements Handler.Callback {
	final PicBrowseActivity activity;

	PicBrowseMessageHandler(PicBrowseActivity picBrowseActivity) {
		this.activity = picBrowseActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				CommonUtil.dismissProgressDialog();
				this.activity.adapter = new PicGridAdapter(
						this.activity, PicBrowseActivity.selectedPhotos);
				this.activity.picBrowseGridView.setAdapter(this.activity.adapter);
				// A non-empty list shows its count in the title, so 5 photos give 图片浏览(5). An
				// empty or null list hides the grid and shows the no-picture image.
				if (PicBrowseActivity.selectedPhotos != null
						&& PicBrowseActivity.selectedPhotos.size() > 0) {
					this.activity.titleview.setTitle("图片浏览" + "("
							+ PicBrowseActivity.selectedPhotos.size() + ")");
				} else {
					this.activity.titleview.setTitle("图片浏览");
					this.activity.picBrowseGridView.setVisibility(View.GONE);
					this.activity.img_no_pic.setVisibility(View.VISIBLE);
				}
				break;
			// Case 1 keeps the current adapter and only re-checks the photo count.
			case 1:
				if (PicBrowseActivity.selectedPhotos != null
						&& PicBrowseActivity.selectedPhotos.size() > 0) {
					this.activity.titleview.setTitle("图片浏览" + "("
							+ PicBrowseActivity.selectedPhotos.size() + ")");
				} else {
					this.activity.titleview.setTitle("图片浏览");
					this.activity.picBrowseGridView.setVisibility(View.GONE);
					this.activity.img_no_pic.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}

		// Returning true marks every message as handled, including unknown codes.
		return true;
	}
}
