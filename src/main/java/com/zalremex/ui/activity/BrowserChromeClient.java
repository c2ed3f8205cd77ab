/*
 * Chrome client for the in-app browser. It asks the user before a page gets location access and
 * copies page load progress into the activity's progress bar, while the title and icon callbacks
 * just defer to the base class.
 */
package com.zalremex.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient{
	final BrowserActivity	activity;
	
	BrowserChromeClient(BrowserActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// Each dialog outcome answers the callback once: OK grants, and Cancel or a back-press
		// denies; the false third argument means the choice is not remembered.
		new AlertDialog.Builder(activity)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
		// The base call runs right after the dialog is shown, not after the user answers.
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// newProgress runs from 0 to 100 and goes straight to the bar.
		activity.progressBar.setProgress(newProgress);
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
	
	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}
}
