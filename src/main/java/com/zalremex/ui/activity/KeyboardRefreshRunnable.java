/*
 * Runnable that shows the province keyboard on the traffic query screen and forces it to redraw.
 */
package com.zalremex.ui.activity;

import android.view.View;

class KeyboardRefreshRunnable implements Runnable{
	final TrafficQueryActivity	activity;
	
	KeyboardRefreshRunnable(TrafficQueryActivity trafficQueryActivity){
		activity=trafficQueryActivity;
	}
	
	@Override
	public void run() {
		activity.setProvinceKeyboardVisibility(View.VISIBLE);
		activity.provinceKeyboardView.invalidate();
	}
}
