/*
 * Click handler that starts UpdateService with the APK path in the "apk_path" extra, clears the
 * stored force-update flag and then closes the update dialog.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zalremex.R;
import com.zalremex.service.UpdateService;
import com.zalremex.ui.view.UpdateDialog;
import com.zalremex.util.PrefsUtil;

class StartUpdateListener implements View.OnClickListener {

	final String apkPath;
	final UpdateDialog dialog;
	final MsgPromptDetailsActivity activity;
	
	StartUpdateListener(MsgPromptDetailsActivity act, String path, UpdateDialog dia) {
		activity = act;
		apkPath = path;
		dialog = dia;
	}

    @Override
	public void onClick(View v) {
		Intent intent = new Intent();   
		intent.putExtra("apk_path", apkPath);    
		intent.setClass(activity, UpdateService.class);
	    activity.startService(intent);
	    // startService returns without waiting for the service, so the flag is cleared before the
	    // update itself has run.
	    PrefsUtil.putBoolean(activity.getString(R.string.shared_force_update), false);
	    dialog.dismiss();
	}
}
