/*
 * Watches the password field on the login screen. After each edit it enables the submit button
 * only when the phone and the password are both acceptable. While text changes it shows the
 * password clear icon for any non-blank input.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.StringUtils;

class LoginPasswordWatcher implements TextWatcher
{

	final LoginActivity	activity;

	LoginPasswordWatcher(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Needs a trimmed phone that passes StringUtils.isPhoneNumber and a trimmed password of at
		// least six characters: "12345 " trims to five, so the button stays disabled and shows the
		// disabled colour.
		if (StringUtils.isPhoneNumber(this.activity.etTelNumber.getText().toString().trim())
				&& this.activity.etLoginPwd.getText().toString().trim().length() >= 6)
		{
			this.activity.btLoginSubmit.setEnabled(true);
			this.activity.btLoginSubmit.setTextColor(this.activity.getResources().getColor(
					R.color.btn_text_enable_color));
		} else
		{
			this.activity.btLoginSubmit.setEnabled(false);
			this.activity.btLoginSubmit.setTextColor(this.activity.getResources().getColor(
					R.color.btn_text_disable_color));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Text is trimmed first, so "   " counts as empty and hides the icon.
		if (this.activity.etLoginPwd.getText().toString().trim().length() > 0)
		{
			this.activity.imgUpwdDelete.setVisibility(View.VISIBLE);
		} else
		{
			this.activity.imgUpwdDelete.setVisibility(View.GONE);
		}
	}
}
