/*
 * On focus gain, hides the province keyboard if it is showing; it keeps no state and ignores focus
 * loss.
 */
package com.zalremex.ui.activity;

import android.view.View;

class ProvinceKeyboardFocusListener implements View.OnFocusChangeListener{
	final TrafficQueryActivity	activity;
	
	ProvinceKeyboardFocusListener(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus&&activity.provinceKeyboardView.isShown()) 
			activity.provinceKeyboardView.setVisibility(View.GONE);
	}
}
