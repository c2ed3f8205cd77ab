/*
 * Watches the phone field on the login screen. It holds the same submit rule as the password
 * watcher, so editing either field recomputes the button from both. It also toggles the phone
 * clear icon.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.StringUtils;

class LoginPhoneWatcher implements TextWatcher
{

	final LoginActivity	activity;

	LoginPhoneWatcher(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Both conditions are rechecked here: a valid phone with the five-character password
		// "abcde" still leaves the button disabled and grey.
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
		// Shows the phone clear icon once the trimmed phone text is non-empty; whitespace alone
		// hides it.
		if (this.activity.etTelNumber.getText().toString().trim().length() > 0)
		{
			this.activity.imTelNumberDel.setVisibility(View.VISIBLE);
		} else
		{
			this.activity.imTelNumberDel.setVisibility(View.GONE);
		}
	}

}
