/*
 * Leaves search mode on the navigation screen. It swaps the search title for the normal title,
 * points tip selection at the destination field, and toggles the soft keyboard.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalremex.util.ViewAnimUtil;

class NaviSearchFocusListener implements View.OnClickListener {
    final GaodeMapNaviActivity activity;

    NaviSearchFocusListener(GaodeMapNaviActivity gaodeMapNaviActivity) {
        this.activity = gaodeMapNaviActivity;
    }

    public void onClick(View v) {
        ViewAnimUtil.hideView(this.activity.title_search);
        ViewAnimUtil.showView(this.activity.titleView);
        this.activity.et_calc_route_dest.requestFocus();
        // Index 0 makes NaviTipItemClickListener write the chosen tip into the destination.
        this.activity.previousIndex = 0;
        ((InputMethodManager) this.activity.et_calc_route_dest.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
