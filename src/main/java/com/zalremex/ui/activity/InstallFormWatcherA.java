/*
 * After each edit to a watched field, reads six install-form fields: name, phone, car number, car
 * type, city and address. The test short-circuits, so reading stops at the first field found
 * empty.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class InstallFormWatcherA implements TextWatcher
{
	final InstallActivity	activity;

	InstallFormWatcherA(InstallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// The install fields are checked, but neither result changes any state.
		if (TextUtils.isEmpty(this.activity.etInstallName.getText().toString())
				|| TextUtils.isEmpty(this.activity.etInstallTel.getText().toString())
				|| TextUtils.isEmpty(this.activity.etCarNumber.getText().toString())
				|| TextUtils.isEmpty(this.activity.tvInstallCartpye.getText().toString())
				|| TextUtils.isEmpty(this.activity.tvInstallCity.getText().toString())
				|| TextUtils.isEmpty(this.activity.etInstallAddress.getText().toString()))
		{
		} else
		{
		}
	}

	/**
	 * The TextWatcher interface requires this method; it has an empty body.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	/**
	 * Also empty, so all of this watcher's work happens in afterTextChanged, once the edit is
	 * applied.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
