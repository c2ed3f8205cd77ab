/*
 * Closes the token dialog and leaves the login screen as it was.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.TokenDialog;

class LoginTokenCancelListener implements View.OnClickListener
{
	final LoginActivity	activity;
	final TokenDialog	dialog;

	LoginTokenCancelListener(LoginActivity activity, TokenDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		// Only the dialog is dismissed; no logout or navigation follows.
		dialog.dismiss();
	}
}
