/*
 * Closes the sex dialog without changing the user; unlike the confirm handler, it starts no
 * upload.
 */
package com.zalremex.ui.activity;

import android.view.View;

class SheetDismissClickListener implements View.OnClickListener{
	final UserInfoActivity activity;

	SheetDismissClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sexDialog.dismiss();
	}
}
