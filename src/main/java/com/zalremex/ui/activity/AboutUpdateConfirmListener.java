/*
 * Handles the confirm button of the update dialog. It passes the new version's download URL to
 * UpdateService, clears the forced-update preference and then closes the dialog.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.model.VersionInfo;
import com.zalremex.service.UpdateService;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.PrefsUtil;

class AboutUpdateConfirmListener implements View.OnClickListener {
	final AboutActivity activity;
	final VersionInfo updateInfo;
	final UpdateDialog dialog;

	AboutUpdateConfirmListener(AboutActivity activity, VersionInfo updateInfo, UpdateDialog dialog) {
		this.activity = activity;
		this.updateInfo = updateInfo;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("apk_path", updateInfo.getAppUrl());
		intent.setClass(activity, UpdateService.class);
		activity.startService(intent);
		// The preference is cleared only after the service start call returns, and the dialog is
		// dismissed last, so the dialog stays open if either earlier call throws.
		PrefsUtil.putBoolean(activity.getString(R.string.shared_force_update), false);
		dialog.dismiss();
	}

}
