/*
 * Swaps the title bar for the search bar with animation and leaves full-screen mode, the same UI
 * steps the route button takes before calculating.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ViewAnimUtil;

class HideSearchClickListener implements  View.OnClickListener{
	final GaodeMapNaviActivity activity;
    HideSearchClickListener(GaodeMapNaviActivity activity) {
        this.activity = activity;
    }
	public void onClick(View v) {
		ViewAnimUtil.hideView(activity.titleView);
		ViewAnimUtil.showView(activity.title_search);
		ScreenUtil.setFullScreen(false, activity);
	}
}
