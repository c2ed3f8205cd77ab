/*
 * Click handler that empties the nickname input field of its activity by setting its text to an
 * empty string.
 */
package com.zalremex.ui.activity;

import android.view.View;

class NickNameClearListener implements View.OnClickListener {
	final NickNameActivity activity;

	NickNameClearListener(NickNameActivity nickNameActivity) {
		this.activity = nickNameActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.edit_nick.setText("");
	}

}
