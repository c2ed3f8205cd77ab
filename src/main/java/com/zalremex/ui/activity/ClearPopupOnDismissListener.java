/*
 * Dismiss callback that clears the activity's dateDialog reference, so the null checks in the date
 * handlers treat the dialog as closed.
 */
package com.zalremex.ui.activity;

import android.content.DialogInterface;

class ClearPopupOnDismissListener implements DialogInterface.OnDismissListener {
	
	final MyCarActivity activity;
	
	ClearPopupOnDismissListener(MyCarActivity act){
		activity = act;
	}
	
    @Override
	public void onDismiss(DialogInterface dialog) {
    	activity.dateDialog = null;
    }
}
