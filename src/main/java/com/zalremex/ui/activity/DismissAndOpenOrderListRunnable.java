/*
 * Dismisses the upload activity's loading dialog when it is on screen, then starts the device
 * order list and finishes the upload activity so it is not left behind the list.
 */
package com.zalremex.ui.activity;

import android.content.Intent;

class DismissAndOpenOrderListRunnable implements Runnable {
	final OrderPicUploadActivity activity;

	DismissAndOpenOrderListRunnable(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void run() {
		// All three checks must pass before dismiss runs, so a missing or hidden dialog is simply
		// skipped.
		if ((this.activity.loadingDialog != null)
				&& (this.activity.loadingDialog.getDialog() != null)
				&& (this.activity.loadingDialog.getDialog().isShowing()))
			this.activity.loadingDialog.dismiss();
		Intent intent = new Intent(this.activity.getApplicationContext(),
				DeviceOrderListActivity.class);
		// An existing order list is reused and everything above it is cleared.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
