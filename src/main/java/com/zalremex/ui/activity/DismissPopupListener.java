/*
 * Click handler that closes the activity's date dialog when one is open.
 */
package com.zalremex.ui.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final MyCarActivity activity;
	
	DismissPopupListener(MyCarActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.dateDialog != null)
			activity.dateDialog.dismiss();
	}
}
