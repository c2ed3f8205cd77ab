/*
 * Any touch on the watched view hides the popup view and returns true, consuming the event so it
 * goes no further.
 */
package com.zalremex.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements android.view.View.OnTouchListener{
	final TrafficQueryActivity	activity;
	
	PopupTouchDismissListener(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popXSZ.setVisibility(View.GONE);
		return true;
	}
}
