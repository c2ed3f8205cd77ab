/*
 * Click handler that asks the user to confirm binding a car number. It shows a
 * ConfirmDialogFragment whose message and button labels come from string resources and are passed
 * in as arguments.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zalremex.R;
import com.zalremex.ui.dialog.ConfirmDialogFragment;

class DeviceInfoBindCarNumClickListener implements View.OnClickListener{
	final DeviceInfoCheckActivity activity;

	DeviceInfoBindCarNumClickListener(DeviceInfoCheckActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		ConfirmDialogFragment confirmdialogfragment = new ConfirmDialogFragment(
				activity);
		Bundle bundle = new Bundle();
		bundle.putString("msg", activity.getString(R.string.dc_bind_car_num_ask));
		bundle.putString("positiveButton", activity.getString(R.string.ok));
		bundle.putString("negativeButton", activity.getString(R.string.dc_cancel));
		// The arguments are set before show(), so the msg, positiveButton and negativeButton keys
		// are already in place when the fragment reads them. The tag names this dialog in the
		// fragment manager.
		confirmdialogfragment.setArguments(bundle);
		confirmdialogfragment.show(activity.getFragmentManager(), "BindCarNumDialog");
	}
}
