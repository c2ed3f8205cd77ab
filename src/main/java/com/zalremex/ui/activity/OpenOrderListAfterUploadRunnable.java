/*
 * Same steps as the dismiss-and-open runnable: closes the loading dialog only when it is showing,
 * opens the order list, then finishes the upload screen.
 */
package com.zalremex.ui.activity;

import android.content.Intent;

class OpenOrderListAfterUploadRunnable implements Runnable {
	final OrderPicUploadActivity activity;

	OpenOrderListAfterUploadRunnable(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void run() {
		if ((this.activity.loadingDialog != null)
				&& (this.activity.loadingDialog.getDialog() != null)
				&& (this.activity.loadingDialog.getDialog().isShowing()))
			this.activity.loadingDialog.dismiss();
		Intent intent = new Intent(this.activity.getApplicationContext(),
				DeviceOrderListActivity.class);
		// Single-top with clear-top reuses an existing order list and removes the screens above
		// it.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
