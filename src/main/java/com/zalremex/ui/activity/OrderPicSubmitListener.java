/*
 * Click handler that starts the picture uploads by calling uploadPics on the order picture upload
 * activity.
 */
package com.zalremex.ui.activity;

import android.view.View;

class OrderPicSubmitListener implements View.OnClickListener {
	final OrderPicUploadActivity activity;

	OrderPicSubmitListener(OrderPicUploadActivity orderPicUploadActivity) {
		this.activity = orderPicUploadActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.uploadPics();
	}

}
