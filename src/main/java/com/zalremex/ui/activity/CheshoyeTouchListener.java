/*
 * Hides popXSZ on any touch and returns true, so the touched view does no further handling of that
 * event.
 */
package com.zalremex.ui.activity;

import android.view.MotionEvent;
import android.view.View;

	class CheshoyeTouchListener implements View.OnTouchListener {

	final CheshoyeActivity activity;
	
	CheshoyeTouchListener(CheshoyeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popXSZ.setVisibility(View.GONE);
		return true;
	}

}
