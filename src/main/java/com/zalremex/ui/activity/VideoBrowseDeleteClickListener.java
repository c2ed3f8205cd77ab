/*
 * Confirms a video delete. It closes the dialog if present, shows a "deleting" progress dialog,
 * then asks the activity to delete the video at the stored grid position.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.util.CommonUtil;

class VideoBrowseDeleteClickListener implements View.OnClickListener {
	final VideoBrowseActivity activity;
	final CustomerDialog dialog;
	final int position;

	VideoBrowseDeleteClickListener(
			VideoBrowseActivity activity,
			CustomerDialog dialog, int position) {
		this.activity = activity;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (dialog != null)
			dialog.dismiss();
		// The progress dialog is shown before deleteVideos runs. This class never dismisses it.
		CommonUtil.showProgressDialog(activity, activity.getString(R.string.deleting));
		activity.deleteVideos(position);
	}
}
