/*
 * Confirm button handler for deleting the photo at a given grid position. It closes the dialog,
 * shows a progress dialog with the delete message, and asks the browse activity to delete that
 * position. It then posts a message event with code 7 on the app's event bus.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;

class PicDeleteConfirmListener implements View.OnClickListener {
	final CustomerDialog dialog;
	final PicBrowseActivity activity;
	final int position;

	PicDeleteConfirmListener(PicBrowseActivity picBrowseActivity, CustomerDialog customerDialog, int position) {
		this.activity = picBrowseActivity;
		this.dialog = customerDialog;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		CommonUtil.showProgressDialog(this.activity,
				this.activity.getString(R.string.delete_file));
		this.activity.deletePhotos(this.position);
		MessageEvent photoMessageEvent = new MessageEvent(7);
		EventBus.getInstance().post(photoMessageEvent);
	}

}
