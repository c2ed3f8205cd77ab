/*
 * Click handler that closes the update dialog it was given.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.UpdateDialog;

class DismissDialogListener2 implements View.OnClickListener {
	final UpdateDialog dialog;
    final MsgPromptDetailsActivity activity;
    DismissDialogListener2(MsgPromptDetailsActivity act, UpdateDialog dia){
		activity = act;
		dialog = dia;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
