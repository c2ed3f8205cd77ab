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
			VideoBrowseActivity videobrowseactivity,
			CustomerDialog customerdialog, int i) {
		this.activity = videobrowseactivity;
		this.dialog = customerdialog;
		this.position = i;
	}

	@Override
	public void onClick(View view) {
		// The dialog may be null, so it is dismissed only when present.
		if (dialog != null)
			dialog.dismiss();
		// The progress dialog opened here is closed by calling dismissProgressDialog, which case 0
		// of the browse handler does.
		CommonUtil.showProgressDialog(activity, activity.getString(R.string.deleting));
		activity.deleteVideos(position);
	}
}
