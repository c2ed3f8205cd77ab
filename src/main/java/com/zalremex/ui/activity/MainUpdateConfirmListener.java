/*
 * Confirm handler for the update dialog. It starts UpdateService with the new version's URL,
 * clears the stored new-version flag, then dismisses the dialog.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.model.VersionInfo;
import com.zalremex.service.UpdateService;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.PrefsUtil;

class MainUpdateConfirmListener implements View.OnClickListener
{
	final MainActivity	activity;
	final VersionInfo	apkInfo;
	final UpdateDialog	dialog;

	MainUpdateConfirmListener(MainActivity activity, VersionInfo versionInfo, UpdateDialog dialog)
	{
		this.activity = activity;
		this.apkInfo = versionInfo;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent();
		// UpdateService reads the URL from the "apk_path" extra.
		intent.putExtra("apk_path", apkInfo.getAppUrl());
		intent.setClass(activity, UpdateService.class);
		activity.startService(intent);
		// Setting the flag to false marks the update as handled, under the preference key read
		// from R.string.is_has_new_version.
		PrefsUtil.putBoolean(activity.getString(R.string.is_has_new_version), false);
		dialog.dismiss();
	}
}
