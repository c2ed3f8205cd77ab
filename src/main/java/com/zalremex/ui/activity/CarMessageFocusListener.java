/*
 * When a view this listener is attached to gains focus while provinceKeyboard is shown, the
 * province keyboard view is hidden; losing focus changes nothing.
 */
package com.zalremex.ui.activity;

import android.view.View;

class CarMessageFocusListener implements View.OnFocusChangeListener {

	final CarMessageActivity activity;
	
	CarMessageFocusListener(CarMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			//切换焦点到非键盘编辑框时，隐藏键盘视图
			if(activity.provinceKeyboard.isShown()){
				activity.provinceKeyboardView.setVisibility(View.GONE);
			}
		}

	}

}
