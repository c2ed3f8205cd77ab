/*
 * Fades the title bar in as the page scrolls: alpha is scrollY / 200, so 100 px gives 0.5 and 200
 * px reaches 1.0.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.CustomScrollView.OnScrollChangeListener;

class ScrollAlphaListener implements OnScrollChangeListener{
	final UserInfoActivity	activity;
	
	ScrollAlphaListener(UserInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		activity.titleview.setAlphaTitle((scrollY / 200.0f));
	}
}
