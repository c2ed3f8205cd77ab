/*
 * When the watched field gains focus while the province keyboard is showing, hides the keyboard;
 * losing focus does nothing.
 */
package com.zalremex.ui.activity;

import android.view.View;

class PlateFocusListener implements View.OnFocusChangeListener{
	final TrafficQueryActivity	activity;
	
	PlateFocusListener(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus&&activity.provinceKeyboardView.isShown()) {
			activity.provinceKeyboardView.setVisibility(View.GONE);
		}
	}
}
