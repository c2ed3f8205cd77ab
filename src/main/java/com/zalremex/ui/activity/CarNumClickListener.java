/*
 * Click handler for the plate field: it hides the system soft keyboard on that field and shows the
 * activity's province keyboard view in its place.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.CommonUtil;

class CarNumClickListener implements View.OnClickListener{
    final CarMessageActivity activity;
    CarNumClickListener(final CarMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        CommonUtil.hideSoftInput(activity.edit_carnum);
        activity.provinceKeyboardView.setVisibility(View.VISIBLE);
    }
}
