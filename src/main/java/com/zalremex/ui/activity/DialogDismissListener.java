/*
 * Closes the given UpdateDialog when the view this listener is set on is clicked.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.UpdateDialog;

class DialogDismissListener implements View.OnClickListener {

	final AboutActivity aboutActivity;
	final UpdateDialog updateDialog;
	DialogDismissListener(AboutActivity aboutActivity,
			UpdateDialog dialog) {
		this.aboutActivity = aboutActivity;
		updateDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		updateDialog.dismiss();
	}

}
