/*
 * Cancel button handler for the picture delete confirmation dialog; it closes the dialog when one
 * was given and deletes nothing.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

class PicDeleteCancelListener implements View.OnClickListener {
	final CustomerDialog dialog;
	final PicBrowseActivity activity;

	PicDeleteCancelListener(PicBrowseActivity picBrowseActivity, CustomerDialog customerDialog) {
		this.activity = picBrowseActivity;
		this.dialog = customerDialog;
	}

	@Override
	public void onClick(View v) {
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
	}

}
