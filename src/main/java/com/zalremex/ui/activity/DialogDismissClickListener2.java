/*
 * Closes the given dialog when clicked. Does nothing if the dialog reference is null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

//关闭dialog监听
class DialogDismissClickListener2 implements View.OnClickListener {
	final VideoBrowseActivity activity;
	final CustomerDialog dialog;

	DialogDismissClickListener2(VideoBrowseActivity activity,
			CustomerDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog != null)
			dialog.dismiss();
	}
}
