/*
 * Handles keys from the province keyboard on CheshoyeActivity. A non-empty key text replaces the
 * text in chepaiSz and closes the keyboard; cancel closes it, and enter or blank do nothing.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.util.StringUtils;

class CheshoyeKeyboardListener  implements KeyboardProvinceView.OnKeyboardListener{

	final CheshoyeActivity activity;
	
	CheshoyeKeyboardListener(CheshoyeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onListener(String text) {
		if(!StringUtils.isEmptyOrNull(text)){
			activity.chepaiSz.setText(text);
			activity.provinceKeyboardView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onEnterListener() {

	}
	
	@Override
	public void onCancleListener() {
		activity.provinceKeyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onBlankListener() {
	}

}
